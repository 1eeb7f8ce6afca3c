// Stand-in for an obfuscated serialization type of the library copies:
// the encoder that a ValueAdapter writes to, and whether it writes leniently.
package unnamed;

public interface ValueWriter {
    boolean getLenient();

    void setLenient(boolean lenient);
}
