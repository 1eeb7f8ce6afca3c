/*
 * Reads a captcha key from logger, then passes it to context's getCaptchaAlphabet and returns that
 * result untyped.
 */
package org.melvorix.client1.app.data.repositories

import unnamed.StringCodec
import unnamed.KeysProvider

internal class AppSettingsRepositoryImpl(
    private val context: StringCodec,
    private val logger: KeysProvider
) {
    suspend fun getCaptchaAlphabet(): Any? {
        val captchaKey = logger.getCaptchaKey()
        return context.getCaptchaAlphabet(captchaKey)
    }
}
