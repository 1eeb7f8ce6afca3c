/*
 * Keeps the primary and secondary key strings of KeyAssembler.retrieveKey while it is suspended.
 * Each resume re-enters retrieveKey with a null first argument and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.galtalin.crypt.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.KeyAssembler

internal class KeyRetrievalContinuation(
    @JvmField val owner: KeyAssembler,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    var result: Result<Any?> = Result.success(null)
    @JvmField var primaryKey: String? = null
    @JvmField var secondaryKey: String? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption, while the low bits still hold the step.
        this.label = this.label or Int.MIN_VALUE
        return this.owner.retrieveKey(null, this)
    }
}
