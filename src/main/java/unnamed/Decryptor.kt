package unnamed

/** Decrypts a domain list that DomainListParser reads from a TXT record. */
interface Decryptor {
    fun decrypt(data: String, decryptData: Boolean = false): String
}
