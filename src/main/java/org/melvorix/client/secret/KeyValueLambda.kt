/*
 * Suspends until keys.source completes, then looks up keyId through keyValueOf.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.KeysImpl

public suspend fun keyValue(keys: KeysImpl, keyId: Int): Any? {
    keys.source.await()
    return KeysImpl.keyValueOf(keys, keyId)
}
