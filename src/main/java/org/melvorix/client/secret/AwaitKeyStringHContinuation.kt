/*
 * Suspends until source completes, then reads keyStringH's current value.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.KeysImpl

public suspend fun KeysImpl.awaitKeyStringH(): String {
    source.await()
    return keyStringH.value
}
