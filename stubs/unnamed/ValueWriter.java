// Stand-in for the JSON writer of the library copies (Moshi's JsonWriter) as they use it: whether
// it writes leniently.
package unnamed;

public abstract class ValueWriter {
    public boolean lenient;
}
