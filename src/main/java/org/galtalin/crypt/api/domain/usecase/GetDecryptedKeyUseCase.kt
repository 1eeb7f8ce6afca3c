package org.galtalin.crypt.api.domain.usecase

import org.galtalin.secret.api.Keys
import org.galtalin.secret.impl.KeysImpl
import unnamed.StringCodec
import unnamed.FirstKeyVariant
import unnamed.KeysProvider
import unnamed.SecondKeyVariant
import unnamed.ThirdKeyVariant
import unnamed.WhenBranchErrors

class GetDecryptedKeyUseCase(
    private val keys: KeysProvider,
    private val decryptor: StringCodec,
) {
    // Picks the stored key for the variant and returns it decrypted.
    suspend operator fun invoke(): Any? {
        // variant is a null local, so the branch taken depends only on how null compares with each
        // variant.
        val variant: Keys.Variant? = null
        val key = when {
            // The cast throws ClassCastException if keys is any KeysProvider other than KeysImpl.
            variant == FirstKeyVariant -> (keys as KeysImpl).firstVariantKey()
            variant == SecondKeyVariant -> (keys as KeysImpl).secondVariantKey()
            variant == ThirdKeyVariant -> (keys as KeysImpl).thirdVariantKey()
            else -> {
                // When no variant matches, the error handler runs and null is returned in place of
                // a key.
                WhenBranchErrors.noBranchMatched()
                return null
            }
        }
        return decryptor.decrypt(key)
    }
}
