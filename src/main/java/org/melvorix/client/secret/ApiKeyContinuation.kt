/*
 * Wraps the injected KeysImpl's apiKey call as a suspending invokable object.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.KeysImpl

internal class ApiKeyContinuation(
    private val keysImpl: KeysImpl
) {
    suspend operator fun invoke() = keysImpl.apiKey()
}
