package org.melvorix.client.secret

import org.galtalin.secret.impl.KeysImpl

internal class HashStringContinuation(
    private val keysImpl: KeysImpl
) {
    suspend operator fun invoke(): String {
        // Wait until the keys are ready before reading the value.
        keysImpl.ready.await()
        // Reached only after ready.await() returns, so the value is never read earlier.
        return keysImpl.hashString.value
    }
}
