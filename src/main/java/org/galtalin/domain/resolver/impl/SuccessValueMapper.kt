package org.galtalin.domain.resolver.impl

import unnamed.ResultWrapper
import unnamed.SuccessWrapper
import kotlinx.coroutines.flow.FlowCollector

class SuccessValueMapper : FlowCollector<ResultWrapper> {

    lateinit var downstream: FlowCollector<Any?>

    override suspend fun emit(value: ResultWrapper) {
        // A value that is not a SuccessWrapper throws ClassCastException, so only success values
        // may reach this.
        downstream.emit((value as SuccessWrapper).value)
    }
}
