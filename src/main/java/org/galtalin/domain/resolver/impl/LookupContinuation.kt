/*
 * Holds the state of a suspended DnsDomainResolver.resolveHost call, namely its domains value and
 * last result, and re-enters resolveHost with itself when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.galtalin.domain.resolver.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LookupContinuation(
    private val owner: DnsDomainResolver,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    /**
     * Saved across the suspension so resolveHost can reach it after resuming.
     */
    var domains: Any? = null

    var result: Result<Any?> = Result.success(null)

    var resumeState = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resumeState = this.resumeState or Int.MIN_VALUE // the sign bit signals a resume state
        return owner.resolveHost(null, this)
    }
}
