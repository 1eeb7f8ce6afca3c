/*
 * Returns from getThread the thread given at construction, never replacing it.
 */
package unnamed;

public final class ThreadHolder extends ThreadProviderBase {

    public final Thread thread;

    public ThreadHolder(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return thread;
    }
}
