// Stand-ins for okhttp-tls's certificate values (okhttp3.tls.internal.der, internal to that
// library, so Kotlin code outside it cannot name them) as ModuleDefinitions.kt's ASN.1 cases 18 to
// 28 encode and decode them, under the copy's names: a validity (LongPair), a private key info
// (Asn1Record), an algorithm identifier (Attribute), basic constraints (Extension), an extension
// (Entry) and a two-part value (Generic); Asn1Sequences makes the list of a sequence's fields.
package unnamed

import okio.ByteString

class LongPair(val first: Long, val second: Long)

class Asn1Record(val version: Long, val algorithm: Attribute, val privateKey: ByteString)

/** value is the algorithm's object identifier, name its parameters. */
class Attribute(val name: Any?, val value: String)

class Extension(val critical: Boolean, val value: Long?)

class Entry(val name: String, val flag: Boolean, val payload: Any?)

class Generic(val first: Any?, val second: Any?)

object Asn1Sequences {
    /** The fields of a sequence, in order. */
    fun fromArray(vararg fields: Any?): List<Any?> = listOf(*fields)
}
