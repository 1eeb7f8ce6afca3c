// Stand-ins for the obfuscated Compose names that ModuleDefinitions.kt's library cases (4, 5 and 15)
// use: the packed vector and the converter and colour-space objects that cases 4 and 5 read, and
// the device types of case 15.
package unnamed

/** Four floats: first, last, and the two middle ones as raw float bits in packedPair's halves. */
class CompactVector(val first: Float, val last: Float, val packedPair: Long)

class VectorConverters private constructor() {
    companion object {
        val instance = VectorConverters()
    }
}

class VectorSpaces private constructor() {
    companion object {
        val Default = VectorSpaces()
    }
}

/** The device type of a TV (leanback) device. */
class TvDeviceType private constructor() {
    companion object {
        val instance = TvDeviceType()
    }
}

/** The device type of any other device. */
class HandheldDeviceType private constructor() {
    companion object {
        val instance = HandheldDeviceType()
    }
}
