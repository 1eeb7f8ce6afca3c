// Stand-in for BouncyCastle's DEROutputStream and DLOutputStream: a DerOutput in DER (mode 0) or
// DL (mode 1) encoding.
package unnamed

import java.io.ByteArrayOutputStream

class DerWriter(output: ByteArrayOutputStream?, @JvmField val mode: Int) : DerOutput(2, output)
