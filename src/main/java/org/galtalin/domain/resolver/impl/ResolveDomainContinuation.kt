/*
 * Keeps the state of one suspended DomainListParser.parseDomains call: one object slot survives
 * suspension, and invokeSuspend records the result, sets label's sign bit and re-enters
 * parseDomains with null text and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.galtalin.domain.resolver.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResolveDomainContinuation(
    private val owner: DomainListParser,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    internal var savedA: Any? = null

    internal var result: Result<Any?> = Result.success(null)

    internal var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.parseDomains(null, this)
    }
}
