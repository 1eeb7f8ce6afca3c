package org.melvorix.client1.app.common.viewmodel.core.udf.side_effect_wrapper

import kotlinx.coroutines.flow.FlowCollector
import unnamed.logMessage

/**
 * При подписке: если есть необработанные эффекты, пишет их список в лог
 * и вызывает [SideEffectStreamWrapper.drainSideEffects]
 */
class PendingSideEffectsDrain(private val wrapper: SideEffectStreamWrapper) {

    operator fun invoke(flowCollector: FlowCollector<*>) {
        wrapper.apply {
            // With no pending effects nothing is logged or drained.
            if (sideEffects.isEmpty()) return

            // Logging comes before drainSideEffects so the message is built while the effects are
            // still pending.
            logger.logMessage(
                "getSideEffectStream",
                "При подписке, доступен список необработанных эффектов ${describe()}!"
            )

            drainSideEffects()
        }
    }

}
