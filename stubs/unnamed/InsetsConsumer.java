// Stand-in for an obfuscated callback interface that Preconditions implements (a window-insets
// consumer). No member of it is called.
package unnamed;

public interface InsetsConsumer {}
