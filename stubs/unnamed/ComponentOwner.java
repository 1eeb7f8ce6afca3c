// Stand-in for Hilt's GeneratedComponentManager as the library copies use it: gives its component.
package unnamed;

public interface ComponentOwner {
    Object component();
}
