/*
 * Loads the native security library, then completes SecurityImpl's shared libraryLoaded signal.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.SecurityImpl

internal class SecurityLibraryLoader {
    fun load() {
        System.loadLibrary("security")
        // If loadLibrary throws, this line is skipped and the signal stays incomplete.
        SecurityImpl.libraryLoaded.complete(Unit)
    }
}
