package org.galtalin.domain.resolver.impl

import unnamed.ResultWrapper
import unnamed.SuccessWrapper
import unnamed.ValueCollector

class SuccessValueMapper : ValueCollector<ResultWrapper> {

    lateinit var downstream: ValueCollector<Any?>

    override suspend fun emit(value: ResultWrapper) {
        // A value that is not a SuccessWrapper throws ClassCastException, so only success values
        // may reach this.
        downstream.emit((value as SuccessWrapper).value)
    }
}
