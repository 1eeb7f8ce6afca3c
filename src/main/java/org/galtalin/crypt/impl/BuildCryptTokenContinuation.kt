/*
 * Builds the crypt token from two pieces, each glued from a stored key, a config value and a
 * string resource. Both pieces are decrypted and passed to KeyAssembler.assemble, with the second
 * piece ahead of the first.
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

object BuildCryptTokenContinuation {

    // Each part joins a stored key, a config value and a string resource; both parts are decrypted.
    suspend fun build(provider: CryptKeyProvider): String {
        val decryptor: StringCodec = provider.decryptor
        val context: Context = provider.context
        val keys: KeysProvider = provider.keys
        val keyConfig: KeyConfig = provider.keyConfig
        // The order is key, resource, config, so key K, config C and resource R give KRC. The
        // outer "%s" format returns that string unchanged.
        val firstPart = String.format(
            "%s",
            String.format(
                "%1\$s%3\$s%2\$s",
                (keys as KeysImpl).cryptFirstKey(),
                keyConfig.cryptFirstPart(),
                context.getString(keyConfig.cryptFirstPartRes()),
            ),
        )
        val secondPart = String.format(
            "%s",
            String.format(
                "%1\$s%3\$s%2\$s",
                keys.cryptSecondKey(),
                keyConfig.cryptSecondPart(),
                context.getString(keyConfig.cryptSecondPartRes()),
            ),
        )
        // KeyMaterial takes the decrypted second piece before the decrypted first one.
        return KeyAssembler.assemble(null, KeyMaterial(decryptor.decrypt(secondPart), decryptor.decrypt(firstPart)))
    }
}
