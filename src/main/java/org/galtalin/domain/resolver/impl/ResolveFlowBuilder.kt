/*
 * Runs one resolve pass: collects the resolver's flow of domain lists for the given hosts through
 * a DomainFilterCollector, then reports a ResolveFailure event if the pass ends with the cancelled
 * flag unset. The collector shares results, count and cancelled with this method. Once cancelled
 * is set, takeWhile ends the flow and the failure events are skipped.
 */
package org.galtalin.domain.resolver.impl

import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.takeWhile

import unnamed.ResolveFailure

internal class ResolveFlowBuilder(
    private val resolver: DnsDomainResolver,
    private val hosts: Array<String>,
    private val urlSuffix: String,
    private val baseUrl: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An insertion-ordered set handed to the collector; it lives only for this pass.
        val results = LinkedHashSet<String>()
        val cancelled = AtomicBoolean(false)
        // Shared counter whose value after collection chooses the kind of failure.
        val count = Ref.IntRef()

        val outcome = runCatching {
            val source = resolver.resolveFlow(hosts)
            // The flag is checked before each list, so a list arriving after cancellation is not
            // passed on and collection ends.
            val flow = source.takeWhile(NotCancelledPredicate(cancelled))

            val collector = DomainFilterCollector(resolver, results, count, cancelled, urlSuffix, baseUrl)
            flow.collect(collector)

            if (!cancelled.get()) {
                // A count above zero, such as 3, reports NoWorkingDomainException; a count of 0
                // reports UnknownHostException.
                if (count.element > 0) {
                    resolver.events.emit(ResolveFailure(NoWorkingDomainException()))
                } else {
                    resolver.events.emit(ResolveFailure(UnknownHostException("No domains resolved")))
                }
            }
        }

        // Errors from resolveFlow, from collecting or from the emits above are also reported as a
        // ResolveFailure; a cancellation goes on to the caller.
        val throwable = outcome.exceptionOrNull()
        if (throwable is CancellationException) throw throwable
        if (throwable != null) {
            resolver.events.emit(ResolveFailure(throwable))
        }
    }
}
