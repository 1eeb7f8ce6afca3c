package org.galtalin.domain.resolver.impl

import unnamed.ResultWrapper
import unnamed.SuccessWrapper
import unnamed.ValueCollector

class SuccessOnlyCollector : ValueCollector<ResultWrapper> {

    lateinit var downstream: ValueCollector<SuccessWrapper>

    /**
     * Non-success values are dropped silently. downstream must be set before the first emit.
     */
    override suspend fun emit(value: ResultWrapper) {
        (value as? SuccessWrapper)?.let { downstream.emit(it) }
    }
}
