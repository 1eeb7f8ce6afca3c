/*
 * Suspends until source completes, then reads keyStringX's current value.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.KeysImpl

public suspend fun KeysImpl.awaitKeyStringX(): String {
    source.await()
    return keyStringX.value
}
