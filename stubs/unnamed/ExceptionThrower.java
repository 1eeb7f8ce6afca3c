// Stand-in for an obfuscated callback interface that Preconditions implements. No member of it is
// called.
package unnamed;

public interface ExceptionThrower {}
