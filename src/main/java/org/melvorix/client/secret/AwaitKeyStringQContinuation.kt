/*
 * Suspends until source completes, then reads keyStringQ's current value.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.KeysImpl

public suspend fun KeysImpl.awaitKeyStringQ(): String {
    source.await()
    return keyStringQ.value
}
