package org.melvorix.client1.app.common.viewmodel.core.udf.side_effect_wrapper

import kotlinx.coroutines.flow.FlowCollector
import unnamed.SideEffectHolder

/**
 * Unwraps each SideEffectHolder so upstream only ever sees its sideEffect, typed Any?.
 */
class SideEffectMapCollector(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<SideEffectHolder> {

    /** Сообщаем следующему звену эффект */
    override suspend fun emit(value: SideEffectHolder) {
        upstream.emit(value.sideEffect)
    }

}
