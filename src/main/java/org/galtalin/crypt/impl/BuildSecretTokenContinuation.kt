/*
 * Builds the secret token from the secret keys, config values and resources in two pieces. Both
 * pieces are decrypted and handed to KeyAssembler.assemble, with the second piece first.
 */
package org.galtalin.crypt.impl

import android.content.Context
import org.galtalin.secret.impl.KeysImpl
import unnamed.StringCodec
import unnamed.CryptKeyProvider
import unnamed.KeyAssembler
import unnamed.KeyConfig
import unnamed.KeyMaterial
import unnamed.KeysProvider

object BuildSecretTokenContinuation {

    // Each part joins a stored key, a config value and a string resource; both parts are decrypted.
    suspend fun build(provider: CryptKeyProvider): String {
        val decryptor: StringCodec = provider.decryptor
        val context: Context = provider.context
        val keys: KeysProvider = provider.keys
        val keyConfig: KeyConfig = provider.keyConfig
        // The order is config, key, resource, so key K, config C and resource R give CKR, unlike
        // the KRC order used for the crypt token.
        val firstPart = String.format(
            "%s",
            String.format(
                "%2\$s%1\$s%3\$s",
                (keys as KeysImpl).secretFirstKey(),
                keyConfig.secretFirstPart(),
                context.getString(keyConfig.secretFirstPartRes()),
            ),
        )
        // The cast above smart-casts keys, so secretSecondKey resolves on KeysImpl here without a
        // second cast.
        val secondPart = String.format(
            "%s",
            String.format(
                "%2\$s%1\$s%3\$s",
                keys.secretSecondKey(),
                keyConfig.secretSecondPart(),
                context.getString(keyConfig.secretSecondPartRes()),
            ),
        )
        return KeyAssembler.assemble(null, KeyMaterial(decryptor.decrypt(secondPart), decryptor.decrypt(firstPart)))
    }
}
