package org.melvorix.client1.app.common.viewmodel.core.udf.side_effect_wrapper

import kotlinx.coroutines.flow.FlowCollector
import unnamed.SideEffectHolder

/**
 * Unwraps each SideEffectHolder so downstream only ever sees its sideEffect, typed Any?.
 */
class SideEffectMapCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<SideEffectHolder> {

    /** Сообщаем следующему звену эффект */
    override suspend fun emit(value: SideEffectHolder) {
        downstream.emit(value.sideEffect)
    }

}
