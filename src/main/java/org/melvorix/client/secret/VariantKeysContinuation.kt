/*
 * Wraps the injected KeysImpl's keysForVariant call as a suspending invokable object.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.KeysImpl

internal class VariantKeysContinuation(
    private val keysImpl: KeysImpl
) {
    suspend operator fun invoke() = keysImpl.keysForVariant()
}
