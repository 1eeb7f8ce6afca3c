/*
 * Keeps the state of one suspended CryptService.request call: the three saved fields carry values
 * across the suspension, and invokeSuspend stores the resumed result, sets the sign bit of label
 * to mark a resumption, then calls request again with null, false and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.galtalin.crypt.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.CryptService

internal class CryptCallContinuation(
    val owner: CryptService,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var savedLanguage: String? = null

    var savedRegion: String? = null

    var savedFlag: Boolean = false

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE

        return owner.request(null, false, this)
    }

}
