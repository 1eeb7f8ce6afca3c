// Stand-in for an obfuscated kotlinx.coroutines base class whose subclasses name the thread they
// run on (ThreadHolder extends it).
package unnamed;

public abstract class ThreadProviderBase {
    public abstract Thread getThread();
}
