/*
 * Lets a composable collect a side-effect host's stream of side effects and pass each emitted item
 * to a callback while it stays in composition.
 */
package org.melvorix.client1.app.common.viewmodel.core.udf.utils.observe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import org.melvorix.client1.app.common.viewmodel.core.udf.side_effect_wrapper.SideEffectWrapper
import unnamed.SideEffectHost
import unnamed.SideEffectHostImpl

@Composable
fun SideEffectHost.CollectSideEffect(callback: (Any?) -> Unit) {
    // Always invoke the latest callback without restarting the collection
    val currentCallback by rememberUpdatedState(callback)

    // Keyed on the host, so collection restarts only when a different host is passed; the receiver
    // must be a SideEffectHostImpl whose state value is a SideEffectWrapper, or the casts throw.
    LaunchedEffect(this) {
        ((this@CollectSideEffect as SideEffectHostImpl).state.value as SideEffectWrapper<*>).sideEffects().collect {
            currentCallback(it)
        }
    }
}
