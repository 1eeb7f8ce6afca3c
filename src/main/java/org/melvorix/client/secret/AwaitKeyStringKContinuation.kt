/*
 * Suspends until source completes, then reads keyStringK's current value.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.KeysImpl

public suspend fun KeysImpl.awaitKeyStringK(): String {
    source.await()
    return keyStringK.value
}
