// Stand-in for an obfuscated library interface of value sources that ValueProvider extends. No
// member of it is called.
package unnamed;

public interface ValueSource {}
