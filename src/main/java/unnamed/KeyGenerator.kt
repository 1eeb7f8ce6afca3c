package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.galtalin.secret.impl.KeysImpl

/** Makes a key from two stored parts and a fetched key; KeyGenerationContinuation is its frame. */
class KeyGenerator(val keySource: KeySourceImpl, val deviceRepository: DeviceRepositoryImpl)

/** The device that keys are made on. */
class DeviceRepositoryImpl(val deviceInfo: DeviceInfo)

/** The key that KeyGenerationContinuation mixes into a generated key: the key holder's crypt key. */
class KeySourceImpl(private val keys: KeysImpl) {
    /** The compiled form of a suspend call: answers the key, or COROUTINE_SUSPENDED and resumes continuation with it. */
    fun getKey(continuation: Continuation<Any?>): Any? =
        suspend { keys.cryptKey() }.startCoroutineUninterceptedOrReturn(continuation)
}
