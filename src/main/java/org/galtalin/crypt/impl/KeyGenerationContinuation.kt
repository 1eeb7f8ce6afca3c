/*
 * Runs the resumable steps of a KeyGenerator key build. The label picks the step to run, and the
 * saved fields carry two key strings, a timestamp and an index across the suspension in
 * keySource.getKey. Steps 2 and 3 end by splicing the two keys together and weaving the fetched
 * key into the result. Each call first stores the resumed result, then reads it back through the
 * continuation whose label is switched on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.galtalin.crypt.impl

import android.os.Build
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.DeviceInfo
import unnamed.Failures
import unnamed.KeyGenerator

internal class KeyGenerationContinuation(
    val owner: KeyGenerator,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedStage: Any? = null
    var savedConfig: Any? = null
    var savedSource: Any? = null
    /**
     * Holds the first key string (local key) across the getKey suspension; step 3 reads it back.
     */
    var savedPrefix: String? = null
    /**
     * Holds the second key string (local unAesKey), which step 2 takes from the resumed result.
     */
    var savedSuffix: String? = null
    var savedTimestamp: Long = 0
    var savedIndex: Int = 0
    var result: Result<Any?> = Result.success(null)
    /**
     * Step number 0 to 3 in the low bits; the sign bit flags a resumption and is stripped before
     * the when.
     */
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val key: String?
        val unAesKey: String?
        val outcome: Any?

        var continuation = this
        this.result = result
        // The sign bit marks a call that resumes this continuation
        val flaggedLabel = label or Int.MIN_VALUE
        label = flaggedLabel

        val keySource = owner.keySource

        val deviceRepository = owner.deviceRepository
        if ((flaggedLabel and Int.MIN_VALUE) != 0) {
            label = flaggedLabel - Int.MIN_VALUE
        } else {
            continuation = KeyGenerationContinuation(owner, this)
        }
        val saved = continuation.result
        val suspended = COROUTINE_SUSPENDED

        when (continuation.label) {
            0 -> {
                saved.getOrThrow()
                System.currentTimeMillis()
                val deviceInfo = deviceRepository.deviceInfo
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                if (model.startsWith(manufacturer, false)) {
                    DeviceInfo.formatModel(model.replace(manufacturer, "").trim { it <= ' ' })
                } else {
                    DeviceInfo.formatModel(model)
                }
                val release = Build.VERSION.RELEASE
                if (!release.contains('.')) {
                    release + ".0"
                }
                throw NullPointerException()
            }

            1 -> {
                saved.getOrThrow() as String
                throw NullPointerException()
            }

            // Before calling getKey, the object slots are cleared, both keys and the counters are
            // saved, and label moves to 3, so a later resumption lands in the branch below with
            // the same values.
            2 -> {
                val index = continuation.savedIndex
                val timestamp = continuation.savedTimestamp
                key = continuation.savedPrefix
                unAesKey = saved.getOrThrow() as String?
                continuation.savedStage = null
                continuation.savedConfig = null
                continuation.savedSource = null
                continuation.savedPrefix = key
                continuation.savedSuffix = unAesKey
                continuation.savedTimestamp = timestamp
                continuation.savedIndex = index
                continuation.label = 3
                outcome = keySource.getKey(continuation)
                if (outcome === suspended) {
                    return suspended
                }
            }

            // Resumed after getKey suspended: both keys come back from the saved fields, and the
            // fetched key is the resumed result.
            3 -> {
                unAesKey = continuation.savedSuffix
                key = continuation.savedPrefix
                outcome = saved.getOrThrow()
            }

            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        val fetchedKey = outcome as String
        // Both keys need at least 11 characters or substring throws. Example: key "ABCDEFGHIJKL"
        // and unAesKey "abcdefghijkl" give firstPart "ABCDEFGHIJKabcdefghijk" and lastPart
        // "KL_kl". The character at index 10 appears in both parts.
        val firstPart =
            key!!.substring(0, 11) + unAesKey!!.substring(0, 11)
        val lastPart =
            key.substring(10, key.length) + "_" + unAesKey.substring(
                10,
                unAesKey.length
            )
        val encryptedKey = firstPart + lastPart

        // Interleaves the characters of the fetched key at odd positions
        val interleaved = StringBuilder(encryptedKey)
        var charIndex = 0
        fetchedKey.toCharArray().forEach {
            // Inserting at 2i+1 while the builder grows by one per step alternates the two
            // strings. Example: "ABC" with fetched "xy" becomes "AxBC", then "AxByC". The insert
            // throws once i reaches the original length.
            val index = charIndex * 2 + 1
            if (interleaved.toString().length >= charIndex) interleaved.insert(index, it)
            charIndex++
        }

        return interleaved.toString()
    }
}
