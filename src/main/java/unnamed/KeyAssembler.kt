package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.galtalin.crypt.impl.BuildSecretTokenContinuation
import org.galtalin.crypt.impl.KeyRetrievalContinuation

/** The two parts of a key, in the order they are joined. */
class KeyMaterial(val first: String, val second: String)

/** Joins the parts of the crypt and secret tokens. */
object KeyAssembler {
    /** The parts of material, joined in order after prefix when there is one. */
    fun assemble(prefix: String?, material: KeyMaterial): String = prefix.orEmpty() + material.first + material.second

    /**
     * The secret token of provider (BuildSecretTokenContinuation), in the compiled form of a suspend
     * call: a first call builds it with a new KeyRetrievalContinuation as its caller and answers it, or
     * COROUTINE_SUSPENDED; that frame, resumed with the token, comes back flagged and hands it on.
     */
    fun retrieveKey(provider: CryptKeyProvider?, continuation: Continuation<Any?>): Any? =
        if (continuation is KeyRetrievalContinuation && continuation.label < 0) continuation.result.getOrThrow()
        else suspend { BuildSecretTokenContinuation.build(provider!!) }
            .startCoroutineUninterceptedOrReturn(KeyRetrievalContinuation(this, continuation))
}
