@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.galtalin.domain.resolver.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the working values of a suspended DomainFilterCollector.emit call, such as results,
 * counter, URL suffix and base URL, so emit can resume.
 */
internal class CollectContinuation(
    private val collector: DomainFilterCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var scopeOf: Any? = null

    var results: Any? = null

    var counter: Any? = null

    var urlSuffix: Any? = null

    var baseUrl: Any? = null

    var cursor = 0

    var result: Result<Any?> = Result.success(null)

    var resumeState = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resumeState = this.resumeState or Int.MIN_VALUE // the sign bit signals a resume state
        return collector.emit(null, this)
    }
}
