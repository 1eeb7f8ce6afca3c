package unnamed

import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.galtalin.crypt.api.domain.usecase.GetDecryptedKeyUseCase
import org.galtalin.crypt.impl.CryptCallContinuation

/**
 * The crypt service call: request(language, flag) answers the params of the call, the language, the
 * region (the default locale's country), the flag and the decrypted key (GetDecryptedKeyUseCase).
 */
class CryptService(private val decryptedKey: GetDecryptedKeyUseCase) {
    /**
     * The compiled form of a suspend call. A first call saves language, region and flag in a new
     * CryptCallContinuation and asks for the key with it as the caller; when the key comes, at once or
     * in that frame resumed (flagged), the saved fields and the key make the params.
     */
    fun request(language: String?, flag: Boolean, continuation: Continuation<Any?>): Any? {
        val resumed = continuation is CryptCallContinuation && continuation.label < 0
        val frame = if (resumed) continuation as CryptCallContinuation else CryptCallContinuation(this, continuation).also {
            it.savedLanguage = language
            it.savedRegion = Locale.getDefault().country
            it.savedFlag = flag
        }
        val key = if (resumed) frame.result.getOrThrow() else suspend { decryptedKey() }.startCoroutineUninterceptedOrReturn(frame)
        if (key === COROUTINE_SUSPENDED) return key
        val builder = ParamsBuilder()
        builder.add("language", frame.savedLanguage.orEmpty())
        builder.add("region", frame.savedRegion.orEmpty())
        builder.add("flag", frame.savedFlag.toString())
        builder.add("key", key.toString())
        return Params(builder)
    }
}
