// Stand-in for the entry type that ValueStore.getOrCompute returns (an obfuscated library type).
// No member of it is called.
package unnamed;

public interface ValueStoreEntry {}
