// Stand-in for the serializer interface CompositeHelper implements: writes and reads one value.
package unnamed

interface ValueSerializer {
    fun writeValue(writer: ValueWriter, value: Any?)

    fun readValue(reader: ValueReader): Any?
}
