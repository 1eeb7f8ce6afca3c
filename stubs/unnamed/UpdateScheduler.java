// Stand-in for an obfuscated scheduler that coalesces update requests: a request while one is
// pending adds nothing, and the posted runnable calls the listener once.
package unnamed;

public class UpdateScheduler {
    public boolean updatePending;
    /** An UpdateListener. */
    public Object listener;

    public UpdateScheduler(UpdateListener listener) {
        this.listener = listener;
    }
}
