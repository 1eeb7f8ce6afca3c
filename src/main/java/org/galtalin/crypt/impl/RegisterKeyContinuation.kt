/*
 * Resumes a KeyRegistry registration step. Each resume stores the received string under the
 * pending name in targetBuilder and returns Params wrapping builder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.galtalin.crypt.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.Failures
import unnamed.KeyRegistry
import unnamed.Params
import unnamed.ParamsBuilder

internal class RegisterKeyContinuation(
    @JvmField val owner: KeyRegistry,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var previousParams: Any? = null
    @JvmField var firstValue: Any? = null
    @JvmField var secondValue: Any? = null
    @JvmField var thirdValue: Any? = null
    @JvmField var source: Any? = null
    @JvmField var fourthValue: Any? = null
    @JvmField var builder: ParamsBuilder? = null
    @JvmField var entry: Any? = null
    @JvmField var targetBuilder: ParamsBuilder? = null
    @JvmField var name: String? = null
    @JvmField var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting and then subtracting Int.MIN_VALUE leaves label as it was: 2 becomes MIN_VALUE+2
        // and then 2 again, so the when sees the real step.
        this.label = this.label or Int.MIN_VALUE
        this.label -= Int.MIN_VALUE
        when (this.label) {
            0 -> {
                // A failed result is rethrown here; a successful one still ends in
                // NullPointerException.
                result.getOrThrow()
                throw NullPointerException()
            }
            1, 2, 3, 4 -> {
                // Every resumed step adds the received value under the pending name.
                val value = result.getOrThrow()
                // This throws if name or targetBuilder is unset or if the value is not a String.
                this.targetBuilder!!.add(this.name!!, value as String)
            }
            else -> {
                // Any label outside 0 to 4 is reported as an illegal argument.
                Failures.illegalArgument("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Params(this.builder!!)
    }
}
