// Stand-in for an obfuscated library interface of disposable handles. No member of it is called.
package unnamed;

public interface DisposableContract {}
