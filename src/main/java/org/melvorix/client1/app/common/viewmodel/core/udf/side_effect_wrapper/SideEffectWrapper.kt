package org.melvorix.client1.app.common.viewmodel.core.udf.side_effect_wrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onSubscription
import unnamed.SideEffectHolder
import unnamed.UdfLogger

/** A screen state that carries its view model's side-effect stream; copies share it. */
interface SideEffectWrapper<E> {
    val sideEffectStream: SideEffectStreamWrapper

    @Suppress("UNCHECKED_CAST")
    fun sideEffects(): Flow<E> = sideEffectStream.getStream() as Flow<E>
}

/**
 * Delivers side effects to the collecting screen; effects sent while nobody collects wait in
 * sideEffects and are delivered to the next subscriber.
 */
class SideEffectStreamWrapper(val logger: UdfLogger = UdfLogger("SideEffectStream")) {
    val sideEffects = mutableListOf<SideEffectHolder>()
    private val stream = MutableSharedFlow<SideEffectHolder>(extraBufferCapacity = 64)

    fun send(sideEffect: Any?) {
        val holder = SideEffectHolder(sideEffect)
        synchronized(sideEffects) {
            if (stream.subscriptionCount.value == 0) sideEffects.add(holder) else stream.tryEmit(holder)
        }
    }

    fun describe(): String = synchronized(sideEffects) { sideEffects.joinToString { it.sideEffect.toString() } }

    fun drainSideEffects() {
        val pending = synchronized(sideEffects) { sideEffects.toList().also { sideEffects.clear() } }
        pending.forEach { stream.tryEmit(it) }
    }

    fun getStream(): Flow<Any?> = flow {
        stream.onSubscription { PendingSideEffectsDrain(this@SideEffectStreamWrapper)(this) }
            .collect(SideEffectMapCollector(this))
    }
}
