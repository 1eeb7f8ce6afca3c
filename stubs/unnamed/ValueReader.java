// Stand-in for the JSON reader of the library copies (Moshi's JsonReader).
package unnamed;

public abstract class ValueReader {
}
