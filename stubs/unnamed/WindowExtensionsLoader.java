// Stand-in for AndroidX Window's extensions loader (internal there): the class loader it probes.
package unnamed;

public class WindowExtensionsLoader {
    public final ClassLoader classLoader;

    public WindowExtensionsLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }
}
