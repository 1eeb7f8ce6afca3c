// Stand-in for Compose's currentValueOf as the library copies read a TintedNode's locals: the value
// the node holds under a local's key, null when it holds none.
package unnamed;

public final class LocalValues {
    private LocalValues() {}

    public static Object read(TintedNode node, Object key) {
        return node.locals.get(key);
    }
}
