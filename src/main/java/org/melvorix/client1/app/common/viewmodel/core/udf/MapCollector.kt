package org.melvorix.client1.app.common.viewmodel.core.udf

import kotlinx.coroutines.flow.FlowCollector

/**
 *  Отображение значения коллектора отображением [transform]
 *
 *  @param downstream коллектор, которому передаются преобразованные значения
 *  @param transform  отображение значения типа T в значение типа R
 */
class MapCollector<T, R>(
    private val downstream: FlowCollector<R>,
    private val transform: (T) -> R
) : FlowCollector<T> {

    /**
     * transform runs once per value; if it throws, nothing reaches downstream.
     */
    override suspend fun emit(value: T) {
        downstream.emit(transform(value))
    }

}
