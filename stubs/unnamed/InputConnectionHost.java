// Stand-in for a Compose text input host (internal there): the view it opens input connections on.
package unnamed;

public class InputConnectionHost {
    public final Object view;

    public InputConnectionHost(Object view) {
        this.view = view;
    }
}
