// Stand-in for an obfuscated serialization type of the library copies:
// the decoder that a ValueAdapter reads from. No member of it is called.
package unnamed;

public interface ValueReader {}

