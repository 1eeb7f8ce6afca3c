// Stand-in for an obfuscated library callback interface that BaseCallback implements. No member of
// it is called.
package unnamed;

public interface CallbackContract {}
