/*
 * Runs block on Dispatchers.Main and suspends until it returns, then resumes on the caller's
 * dispatcher.
 */
package org.melvorix.client1.app.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun CoroutineScope.doSomethingOnUi(crossinline block: () -> Unit) {
    withContext(Dispatchers.Main) {
        block()
    }
}
