package org.melvorix.client.secret

import org.galtalin.secret.impl.KeysImpl

internal suspend fun loadKeysLibrary(keys: KeysImpl, innerSecret: String, sdkType: Int) {
    // If this or loadSecret throws, source stays incomplete and awaiting callers keep waiting.
    System.loadLibrary(/* libname = */ "keys")
    KeysImpl.loadSecret(keys, innerSecret, sdkType)
    // Releases the callers waiting on source
    keys.source.complete(Unit)
}
