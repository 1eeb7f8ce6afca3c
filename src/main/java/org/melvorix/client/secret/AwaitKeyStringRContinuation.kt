/*
 * Suspends until source completes, then reads keyStringR's current value.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.KeysImpl

public suspend fun KeysImpl.awaitKeyStringR(): String {
    source.await()
    return keyStringR.value
}
