/*
 * Wraps the injected KeysImpl's clientKey call as a suspending invokable object.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.KeysImpl

internal class ClientKeyContinuation(
    private val keysImpl: KeysImpl
) {
    suspend operator fun invoke() = keysImpl.clientKey()
}
