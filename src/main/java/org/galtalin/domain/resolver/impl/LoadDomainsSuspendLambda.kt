@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.galtalin.domain.resolver.impl

import io.netty.handler.codec.dns.DnsRecord
import io.netty.handler.codec.dns.DnsRecordType
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import unnamed.BaseDnsRecord
import unnamed.DnsLookup
import unnamed.Failures
import unnamed.LoadTracker
import unnamed.TxtRecord

/**
 * Finds the TXT record named [domain], parses its text into domains and resumes [caller].
 * tracker.track runs once whenever the body finishes, but not when it suspends.
 */
internal class LoadDomainsSuspendLambda(
    private var lookup: DnsLookup,
    private var caller: CancellableContinuation<Collection<*>>,
    private var owner: DomainListParser,
    private var tracker: LoadTracker,
    private var domain: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var savedList: Any? = null

    private var savedOwnerCall: Any? = null

    private var savedKey: Any? = null

    /**
     * 0 on the first run and 1 while waiting for parseDomains; any other value fails as an illegal
     * resume.
     */
    private var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadDomainsSuspendLambda(
            lookup,
            caller,
            owner,
            tracker,
            domain,
            completion as Continuation<Any?>,
        ) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Runs a new copy rather than this instance, so each start gets its own label and saved
        // fields.
        return (create(scope, continuation) as LoadDomainsSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0 && state != 1) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // A failed start result is rethrown outside the try on the first run only. On resumption,
        // a parseDomains failure is rethrown inside the try and ends in the empty-set fallback.
        if (state == 0) {
            result.getOrThrow()
        }
        try {
            val domains: Collection<*>
            if (state == 0) {
                // A failed lookup resumes the caller with an empty set without calling
                // parseDomains.
                if (!lookup.isSuccessful() || caller.isCancelled) {
                    domains = emptySet<Any?>()
                } else {
                    val list = lookup.getRecords() as? List<*>
                    var matched: DnsRecord? = null
                    if (list != null) {
                        for (item in list) {
                            val record = item as DnsRecord
                            // Only the first TXT record named domain with a trailing dot is
                            // used.
                            if ((record as BaseDnsRecord).type == DnsRecordType.TXT && record.name == "$domain.") {
                                matched = record
                                break
                            }
                        }
                    }

                    // A record that is not a TxtRecord, or that has no data, still reaches
                    // parseDomains, with an empty string.
                    val txtRecord = matched as? TxtRecord
                    val data = txtRecord?.data
                    val text = if (data != null) {
                        DomainListParser.dataToString(data)
                    } else {
                        ""
                    }

                    savedList = null
                    savedOwnerCall = null
                    savedKey = null
                    // Label must be 1 before the call, so a resumption from parseDomains takes the
                    // branch that reads its result.
                    label = 1

                    val outcome = owner.parseDomains(text, this)
                    // Suspending returns before tracker.track; the resumed run does the tracking.
                    if (outcome === suspended) {
                        return suspended
                    }
                    domains = outcome as Collection<*>
                }
            } else {
                domains = result.getOrThrow() as Collection<*>
            }
            // A cancelled caller is never resumed, so domains are dropped.
            if (!caller.isCancelled) {
                caller.resumeWith(Result.success(domains))
            }
        } catch (e: CancellationException) {
            // Cancellation ends the load without resuming the caller
        } catch (e: Exception) {
            // Any non-cancellation failure still answers the caller, with an empty set. If that
            // resume throws, tracking happens before the rethrow.
            try {
                if (!caller.isCancelled) {
                    caller.resumeWith(Result.success(emptySet<Any?>()))
                }
            } catch (t: Throwable) {
                tracker.track(0L, 1L)
                throw t
            }
        } catch (t: Throwable) {
            // Errors and other non-Exception throwables are tracked and rethrown to the
            // completion.
            tracker.track(0L, 1L)
            throw t
        }
        // Reached after success, cancellation or the empty-set fallback, so each finished run
        // tracks once.
        tracker.track(0L, 1L)
        return Unit
    }
}
