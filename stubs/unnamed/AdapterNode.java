// Stand-in for an obfuscated serialization type of the library copies:
// a child adapter of a ValueAdapter. No member of it is called.
package unnamed;

public interface AdapterNode {}

