/*
 * Holds the state of a suspended DnsDomainResolver.queryDomain call: five saved values, a cursor
 * and the last result. On resume it marks resumeState and calls queryDomain again with null
 * arguments, passing itself so the call can restore its saved values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.galtalin.domain.resolver.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResolveContinuation(
    private val owner: DnsDomainResolver,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)

    var resumeState = 0

    var firstArg: Any? = null

    var secondArg: Any? = null

    var thirdArg: Any? = null

    var fourthArg: Any? = null

    var fifthArg: Any? = null

    var cursor = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resumeState = this.resumeState or Int.MIN_VALUE // the sign bit signals a resume state
        return owner.queryDomain(null, null, null, this)
    }
}
