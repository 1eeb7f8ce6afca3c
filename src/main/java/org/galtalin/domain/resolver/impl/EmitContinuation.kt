@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.galtalin.domain.resolver.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the five argument slots and the resume flag of a suspended DomainPairEmitter.emit
 * call, so that it continues from its last suspension point.
 */
internal class EmitContinuation(
    private val collector: DomainPairEmitter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var firstArg: Any? = null

    var secondArg: Any? = null

    var thirdArg: Any? = null

    var fourthArg: Any? = null

    var fifthArg: Any? = null

    var result: Result<Any?> = Result.success(null)

    var resumeState = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resumeState = this.resumeState or Int.MIN_VALUE // the sign bit signals a resume state
        return collector.emit(null, this)
    }
}
