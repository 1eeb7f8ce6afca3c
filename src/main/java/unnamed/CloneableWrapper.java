/*
 * Wraps the Payload taken from a PayloadSource. Cloning builds a new wrapper around
 * PayloadSource.copyOf of that payload, and equality and hash code both defer to the payload.
 */
package unnamed;

public final class CloneableWrapper implements Cloneable {
    public final Payload delegate;

    public CloneableWrapper(PayloadSource source) {
        super();
        this.delegate = source.payload;
    }

    @Override
    public final Object clone() {
        return new CloneableWrapper(PayloadSource.copyOf(this.delegate));
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }

        return other instanceof CloneableWrapper ? this.delegate.equals(((CloneableWrapper)other).delegate) : false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
