// Stand-in for BouncyCastle's ASN1OutputStream (its DER sub-stream) as the library copies use it:
// a TypedWrapper writing to a byte stream, nested when it encodes inside another element.
package unnamed

import java.io.ByteArrayOutputStream

open class DerOutput(type: Int, output: ByteArrayOutputStream?) : TypedWrapper(type, output) {
    @JvmField
    var nested = false
}
