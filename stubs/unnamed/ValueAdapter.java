// Stand-in for the JSON adapter of the library copies (Moshi's JsonAdapter): reads and writes one
// value. The copies call it under two names, read/readFrom and write/writeTo; an adapter gives the
// latter.
package unnamed;

public interface ValueAdapter {
    Object readFrom(ValueReader reader);

    void writeTo(ValueWriter writer, Object value);

    default Object read(ValueReader reader) {
        return readFrom(reader);
    }

    default void write(ValueWriter writer, Object value) {
        writeTo(writer, value);
    }
}
