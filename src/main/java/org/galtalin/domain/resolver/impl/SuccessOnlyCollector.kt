package org.galtalin.domain.resolver.impl

import unnamed.ResultWrapper
import unnamed.SuccessWrapper
import kotlinx.coroutines.flow.FlowCollector

class SuccessOnlyCollector : FlowCollector<ResultWrapper> {

    lateinit var downstream: FlowCollector<SuccessWrapper>

    /**
     * Non-success values are dropped silently. downstream must be set before the first emit.
     */
    override suspend fun emit(value: ResultWrapper) {
        (value as? SuccessWrapper)?.let { downstream.emit(it) }
    }
}
