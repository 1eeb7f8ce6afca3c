// Stand-in for an obfuscated serialization type of the library copies:
// the descriptor of a ValueAdapter's type. No member of it is called.
package unnamed;

public interface TypeDescriptor {}

