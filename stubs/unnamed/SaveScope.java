// Stand-in for Compose's SaverScope, the scope a saver's save function runs in.
package unnamed;

public interface SaveScope {
}
