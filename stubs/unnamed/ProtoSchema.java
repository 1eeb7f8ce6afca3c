// Stand-in for protobuf's Schema (package-private in Tink's shaded protobuf) as the library copies
// use it: writes a message's fields through a writer.
package unnamed;

public interface ProtoSchema<T> {
    void writeTo(T message, TypedWrapper writer);
}
