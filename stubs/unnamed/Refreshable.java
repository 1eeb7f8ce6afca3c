// Stand-in for an obfuscated library interface of things that the merged runnable refreshes.
package unnamed;

public interface Refreshable {
    void refresh();
}
