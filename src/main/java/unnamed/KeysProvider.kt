package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The app's keys and hosts (org.galtalin.secret.impl.KeysImpl), held by the native keys library.
 * A getter waits until the library has loaded.
 */
interface KeysProvider {
    val currentKey: StateFlow<String>

    suspend fun defaultHost(): String
    suspend fun lowThen1kHost(): String
    suspend fun moreThen1kHost(): String
    suspend fun partnerLowThen10kHost(): String
    suspend fun partnerMoreThen10kHost(): String
    suspend fun uralPlusHost(): String
    suspend fun uralMinusHost(): String
    suspend fun partnerHost(): String
    suspend fun getCaptchaKey(): String
}
