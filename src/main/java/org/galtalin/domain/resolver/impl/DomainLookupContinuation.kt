/*
 * Keeps the state of one suspended TxtDomainResolver.findDomains call. Three object slots and two
 * int slots carry values across the suspension, and invokeSuspend records the result, flags label
 * with the sign bit and re-enters findDomains with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.galtalin.domain.resolver.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DomainLookupContinuation(
    private val owner: TxtDomainResolver,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    internal var savedA: Any? = null

    internal var savedB: Any? = null

    internal var savedC: Any? = null

    internal var savedD: Int = 0

    internal var savedE: Int = 0

    internal var result: Result<Any?> = Result.success(null)

    internal var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.findDomains(this)
    }
}
