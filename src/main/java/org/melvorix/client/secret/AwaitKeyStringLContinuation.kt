/*
 * Suspends until source completes, then reads keyStringL's current value.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.KeysImpl

public suspend fun KeysImpl.awaitKeyStringL(): String {
    source.await()
    return keyStringL.value
}
