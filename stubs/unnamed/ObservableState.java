// Stand-in for Compose's State as the library copies read it: a current value.
package unnamed;

public interface ObservableState {
    Object getValue();
}
