/*
 * Wraps the injected KeysImpl's cryptKey call as a suspending invokable object.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.KeysImpl

internal class CryptKeyContinuation(
    private val keysImpl: KeysImpl
) {
    suspend operator fun invoke() = keysImpl.cryptKey()
}
