// Stand-in for the Hilt component type that the library copies cast a resolved component to.
package unnamed;

public interface FeatureComponent {
}
