package org.melvorix.client1.app.data.repositories

import unnamed.Context2
import unnamed.Logger2

internal class AppSettingsRepositoryImpl(
    private val context: Context2,
    private val logger: Logger2
) {
    /**
     * Each call reads the key from logger and looks up the alphabet again; nothing is cached.
     */
    suspend fun getCaptchaAlphabet(): Any? {
        val captchaKey = logger.getCaptchaKey()
        return context.getCaptchaAlphabet(captchaKey)
    }
}
