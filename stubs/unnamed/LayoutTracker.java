// Stand-in for a Compose node that tracks three layouts (internal there): each layout's state and
// the state of the result computed from them.
package unnamed;

public class LayoutTracker {
    public final Layouts layouts;

    public LayoutTracker(Layouts layouts) {
        this.layouts = layouts;
    }

    public static class Layouts {
        public Object firstLayout;
        public Object secondLayout;
        public Object thirdLayout;
        public ObservableState result;
    }
}
