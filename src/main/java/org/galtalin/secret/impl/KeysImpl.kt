package org.galtalin.secret.impl

import android.content.Context
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.galtalin.secret.api.Keys
import org.melvorix.client.secret.keyValue
import org.melvorix.client.secret.loadKeysLibrary
import unnamed.KeysValue
import unnamed.KeysProvider

/**
 * The app's key holder. Its values come from the native `keys` library, which loadKeysLibrary loads
 * when the holder is made (for the app's package and the PROD variant); source completes once they
 * are in, and every getter waits for it. A value's id is its place in the library's answer: the
 * eight hosts (0-7), the captcha key, the keys (9-23), then the values that the flows hold (24-38).
 */
class KeysImpl(context: Context) : KeysProvider {
    val source = CompletableDeferred<Unit>()
    val ready: Deferred<Unit> get() = source
    private var values = emptyArray<String>()

    override val currentKey = MutableStateFlow("")
    val keyStringH = MutableStateFlow("")
    val keyStringJ = MutableStateFlow("")
    val keyStringK = MutableStateFlow("")
    val keyStringL = MutableStateFlow("")
    val keyStringQ = MutableStateFlow("")
    val keyStringR = MutableStateFlow("")
    val keyStringW = MutableStateFlow("")
    val keyStringX = MutableStateFlow("")
    val hashString = MutableStateFlow("")
    val idString = MutableStateFlow("")
    val saltString = MutableStateFlow("")
    val secretString = MutableStateFlow("")
    val tokenString = MutableStateFlow("")
    val keyFlowB3 = MutableStateFlow(KeysValue(""))

    init {
        // A failed load (no library) is printed; source then stays incomplete and the getters wait.
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, error -> error.printStackTrace() }).launch {
            loadKeysLibrary(this@KeysImpl, context.packageName, Keys.Variant.PROD.ordinal)
        }
    }

    override suspend fun defaultHost() = keyValue(this, 0) as String
    override suspend fun lowThen1kHost() = keyValue(this, 1) as String
    override suspend fun moreThen1kHost() = keyValue(this, 2) as String
    override suspend fun partnerLowThen10kHost() = keyValue(this, 3) as String
    override suspend fun partnerMoreThen10kHost() = keyValue(this, 4) as String
    override suspend fun uralPlusHost() = keyValue(this, 5) as String
    override suspend fun uralMinusHost() = keyValue(this, 6) as String
    override suspend fun partnerHost() = keyValue(this, 7) as String
    override suspend fun getCaptchaKey() = keyValue(this, 8) as String
    suspend fun apiKey() = keyValue(this, 9) as String
    suspend fun appKey() = keyValue(this, 10) as String
    suspend fun clientKey() = keyValue(this, 11) as String
    suspend fun cryptKey() = keyValue(this, 12) as String
    suspend fun hashKey() = keyValue(this, 13) as String
    suspend fun serverKey() = keyValue(this, 14) as String
    suspend fun signKey() = keyValue(this, 15) as String
    suspend fun firstVariantKey() = keyValue(this, 16) as String
    suspend fun secondVariantKey() = keyValue(this, 17) as String
    suspend fun thirdVariantKey() = keyValue(this, 18) as String
    suspend fun keysForVariant() = keyValue(this, 19) as String
    suspend fun cryptFirstKey() = keyValue(this, 20) as String
    suspend fun cryptSecondKey() = keyValue(this, 21) as String
    suspend fun secretFirstKey() = keyValue(this, 22) as String
    suspend fun secretSecondKey() = keyValue(this, 23) as String

    /** The library's values for the inner secret and the SDK type (a Keys.Variant ordinal). */
    private external fun loadSecret(innerSecret: String, sdkType: Int): Array<String>

    companion object {
        /** The value with the id, or null for an id that the library has no value for. */
        fun keyValueOf(keys: KeysImpl, keyId: Int): Any? = keys.values.getOrNull(keyId)

        /** Asks the library for its values and puts them in the holder and its flows. */
        fun loadSecret(keys: KeysImpl, innerSecret: String, sdkType: Int) {
            val values = keys.loadSecret(innerSecret, sdkType)
            keys.values = values
            listOf(
                keys.currentKey, keys.keyStringH, keys.keyStringJ, keys.keyStringK, keys.keyStringL,
                keys.keyStringQ, keys.keyStringR, keys.keyStringW, keys.keyStringX, keys.hashString,
                keys.idString, keys.saltString, keys.secretString, keys.tokenString,
            ).forEachIndexed { index, flow -> flow.value = values[24 + index] }
            keys.keyFlowB3.value = KeysValue(values[38])
        }
    }
}
