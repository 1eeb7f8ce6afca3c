/*
 * Suspends until source completes, then reads keyStringW's current value.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.KeysImpl

public suspend fun KeysImpl.awaitKeyStringW(): String {
    source.await()
    return keyStringW.value
}
