// Stand-in for an obfuscated library base class of disposable handles; AbstractDisposable adds
// DisposableContract to it. No member of it is called.
package unnamed;

public abstract class DisposableBase {}
