/*
 * Cold flow that checks connectivity on the IO dispatcher, stores the result in connectionState,
 * then emits it once.
 */
package org.melvorix.client1.app.data.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import unnamed.ConnectionObserver

internal fun ConnectionObserver.sendTrueAndCheckAgainFlow() = flow {
    val result = withContext(Dispatchers.IO) { isConnectedToNetwork() }
    connectionState.value = result
    emit(result)
}
