/*
 * Wraps the injected KeysImpl's hashKey call as a suspending invokable object.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.KeysImpl

internal class HashKeyContinuation(
    private val keysImpl: KeysImpl
) {
    suspend operator fun invoke() = keysImpl.hashKey()
}
