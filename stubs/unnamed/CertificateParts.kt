// Stand-ins for okhttp-tls's certificate values (okhttp3.tls.internal.der, internal to that
// library, so Kotlin code outside it cannot name them) as ModuleDefinitions.kt's ASN.1 cases 18 to
// 28 encode and decode them: a validity, a private key info, an algorithm identifier, basic
// constraints, an extension and a two-part value (Generic); Asn1Sequences makes the list of a
// sequence's fields.
package unnamed

import okio.ByteString

class Validity(val notBefore: Long, val notAfter: Long)

class PrivateKeyInfo(val version: Long, val algorithm: AlgorithmIdentifier, val privateKey: ByteString)

/** algorithm is the algorithm's object identifier. */
class AlgorithmIdentifier(val parameters: Any?, val algorithm: String)

class BasicConstraints(val ca: Boolean, val maxIntermediateCas: Long?)

class Extension(val id: String, val critical: Boolean, val value: Any?)

class Generic(val first: Any?, val second: Any?)

object Asn1Sequences {
    /** The fields of a sequence, in order. */
    fun fromArray(vararg fields: Any?): List<Any?> = listOf(*fields)
}
