// Stand-in for the Compose composer as the library copies' restart lambdas pass it on.
package unnamed;

public interface ComposerHandle {
}
