/*
 * Keeps the state of one suspended DnsDomainResolver.resolve call. Six object slots and three int
 * slots carry values across the suspension, and invokeSuspend records the resumed result, marks
 * label as resumed by setting its sign bit, and then re-enters resolve with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.galtalin.domain.resolver.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DomainResolveContinuation(
    private val owner: DnsDomainResolver,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    internal var savedA: Any? = null

    internal var savedB: Any? = null

    internal var savedC: Any? = null

    internal var savedD: Any? = null

    internal var savedE: Any? = null

    internal var savedF: Any? = null

    internal var savedG: Int = 0

    internal var savedH: Int = 0

    internal var savedI: Int = 0

    internal var result: Result<Any?> = Result.success(null)

    internal var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.resolve(this)
    }
}
