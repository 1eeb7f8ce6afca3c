/*
 * Suspends until source completes, then reads keyStringJ's current value.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.KeysImpl

public suspend fun KeysImpl.awaitKeyStringJ(): String {
    source.await()
    return keyStringJ.value
}
