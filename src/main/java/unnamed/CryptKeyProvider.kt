package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.galtalin.crypt.impl.BuildCryptTokenContinuation
import org.galtalin.crypt.impl.FetchKeysContinuation

/**
 * What the crypt and secret tokens are built from: the key holder, the config parts, the app's
 * string resources and the codec that decrypts the built parts.
 */
class CryptKeyProvider(
    val context: Context,
    val decryptor: StringCodec,
    val keys: KeysProvider,
    val keyConfig: KeyConfig,
) {
    /**
     * The crypt token (BuildCryptTokenContinuation), in the compiled form of a suspend call: a first
     * call builds it with a new FetchKeysContinuation as its caller and answers it, or
     * COROUTINE_SUSPENDED; that frame, resumed with the token, comes back flagged and hands it on.
     */
    fun fetchKeys(continuation: Continuation<Any?>): Any? =
        if (continuation is FetchKeysContinuation && continuation.label < 0) continuation.result.getOrThrow()
        else suspend { BuildCryptTokenContinuation.build(this) }
            .startCoroutineUninterceptedOrReturn(FetchKeysContinuation(this, continuation))
}
