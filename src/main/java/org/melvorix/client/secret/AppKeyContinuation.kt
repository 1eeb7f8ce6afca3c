/*
 * Wraps the injected KeysImpl's appKey call as a suspending invokable object.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.KeysImpl

internal class AppKeyContinuation(
    private val keysImpl: KeysImpl
) {
    suspend operator fun invoke() = keysImpl.appKey()
}
