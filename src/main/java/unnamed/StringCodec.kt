package unnamed

/**
 * The app's codec for its hidden strings (hosts, keys, stored values, the release body).
 * Its cipher is the app's own string hiding, which is not written here: every method hands the
 * value on unchanged.
 */
class StringCodec : Decryptor {
    fun decode(value: String, decodeData: Boolean): String = value

    override fun decrypt(data: String, decryptData: Boolean): String = data

    fun encode(value: String): String = value

    fun load(value: String): String = value

    fun getCaptchaAlphabet(key: String): String = key
}
