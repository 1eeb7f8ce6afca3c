// Stand-in for an obfuscated serializer interface of the library copies (a kotlinx.serialization
// KSerializer-like adapter): reads and writes a value, names its child adapters and describes its
// type. Some copies call reading and writing read and write.
package unnamed;

public interface ValueAdapter {
    Object readFrom(ValueReader reader);

    void writeTo(ValueWriter writer, Object value);

    AdapterNode[] children();

    TypeDescriptor describe();

    default Object read(ValueReader reader) {
        return readFrom(reader);
    }

    default void write(ValueWriter writer, Object value) {
        writeTo(writer, value);
    }
}
