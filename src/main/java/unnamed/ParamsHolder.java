/*
 * Holds a non-null Params; a null argument fails at once with NullPointerException.
 */
package unnamed;

public final class ParamsHolder {

    public final Params params;

    public ParamsHolder(Params params) {
        if (params == null) {
            throw new NullPointerException();
        }
        this.params = params;
    }
}
