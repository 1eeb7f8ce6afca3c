package org.melvorix.client1.app.data.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import unnamed.ConnectionObserver

// region Double check flows
/**
 * Double check of the success connection: for `true` emits `true` and then the result of
 * a repeated connection check, for `false` emits `false`.
 */
internal suspend fun FlowCollector<Boolean>.doubleCheckSuccessTransform(observer: ConnectionObserver, value: Boolean) {
    val flow: Flow<Boolean> = if (value) {
        // The recheck waits at least one second, so the immediate true normally comes first. A
        // false value skips the recheck.
        merge(flowOf(true), observer.sendTrueAndCheckAgainFlow())
    } else {
        flowOf(false)
    }
    emitAll(flow)
}
// endregion
