// Stand-in for Compose's composer as PermissionContent names it: the real Composer inside, which
// the caller wraps (ComposeContextImpl) before it invokes the content.
package unnamed;

public abstract class ComposeContext {
}
