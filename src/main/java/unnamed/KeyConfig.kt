package unnamed

import org.melvorix.client1.R

/**
 * The config parts of the crypt and secret tokens, and the string resources that hold their other
 * parts. The app's own parts are not in the project: these and the resources are plain placeholders.
 */
class KeyConfig {
    fun cryptFirstPart() = "crypt-config-1"
    fun cryptSecondPart() = "crypt-config-2"
    fun secretFirstPart() = "secret-config-1"
    fun secretSecondPart() = "secret-config-2"
    fun cryptFirstPartRes() = R.string.crypt_first_part
    fun cryptSecondPartRes() = R.string.crypt_second_part
    fun secretFirstPartRes() = R.string.secret_first_part
    fun secretSecondPartRes() = R.string.secret_second_part
}
