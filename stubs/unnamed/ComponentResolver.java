// Stand-in for Hilt's component lookup as the library copies use it: a component owner gives its
// component, followed until a component that owns none.
package unnamed;

public final class ComponentResolver {
    private ComponentResolver() {}

    public static Object resolve(Object component) {
        while (component instanceof ComponentOwner) {
            component = ((ComponentOwner) component).component();
        }
        return component;
    }
}
