/*
 * Suspends until source completes, then reads keyFlowB3's current value.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.KeysImpl
import unnamed.KeysValue

public suspend fun KeysImpl.awaitKeyFlowB3(): KeysValue {
    source.await()
    return keyFlowB3.value
}
