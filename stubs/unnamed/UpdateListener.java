// Stand-in for an obfuscated listener that an UpdateScheduler calls back once per scheduled
// update.
package unnamed;

public interface UpdateListener {
    void onUpdate();
}
