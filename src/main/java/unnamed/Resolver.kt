package unnamed

/** Decrypts a domain list that DomainListParser reads from a TXT record. */
interface Resolver {
    fun decrypt(data: String, decryptData: Boolean = false): String
}
