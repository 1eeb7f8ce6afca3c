// Stand-in for an obfuscated serialization type of the library copies:
// the encoder that a ValueAdapter writes to. No member of it is called.
package unnamed;

public interface ValueWriter {}

