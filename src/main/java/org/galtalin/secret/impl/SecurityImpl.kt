package org.galtalin.secret.impl

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.melvorix.client.secret.SecurityLibraryLoader

/**
 * The app's security checks, answered by the native `security` library: SecurityLibraryLoader loads it
 * when a SecurityImpl is made and signals libraryLoaded; validate and verify wait for that and answer
 * whether the app passes the check.
 */
class SecurityImpl {
    init {
        // A failed load (no library) is printed; libraryLoaded then stays incomplete and the checks wait.
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, error -> error.printStackTrace() }).launch {
            SecurityLibraryLoader().load()
        }
    }

    suspend fun validate(flag: Boolean): Boolean {
        libraryLoaded.await()
        return nativeValidate(flag)
    }

    suspend fun verify(flag: Boolean): Boolean {
        libraryLoaded.await()
        return nativeVerify(flag)
    }

    private external fun nativeValidate(flag: Boolean): Boolean

    private external fun nativeVerify(flag: Boolean): Boolean

    companion object {
        val libraryLoaded = CompletableDeferred<Unit>()
    }
}
