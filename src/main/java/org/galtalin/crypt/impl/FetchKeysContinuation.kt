/*
 * Keeps the state of CryptKeyProvider.fetchKeys while it is suspended: four argument arrays, a
 * format string, a key and a step label. Each resume stores the result and re-enters fetchKeys
 * with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.galtalin.crypt.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.CryptKeyProvider

internal class FetchKeysContinuation(
    @JvmField val owner: CryptKeyProvider,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var argsA: Array<Any?>? = null
    @JvmField var argsB: Array<Any?>? = null
    @JvmField var argsC: Array<Any?>? = null
    @JvmField var argsD: Array<Any?>? = null
    @JvmField var format: String? = null
    @JvmField var label: Int = 0
    @JvmField var key: Any? = null
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label lets fetchKeys tell a resume with this object apart from a
        // fresh call.
        this.label = this.label or Int.MIN_VALUE
        return this.owner.fetchKeys(this)
    }
}
