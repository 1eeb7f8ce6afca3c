/*
 * Wraps one AdapterNode. children returns a new one-element array holding it on each call, while
 * readFrom, writeTo and describe each throw IllegalStateException, so the adapter can be walked
 * but never used for values.
 */
package unnamed;

/**
 * Adapter that only exposes its delegate; reading, writing and describing are unsupported.
 */
public final class UnsupportedAdapter implements ValueAdapter {
    public final AdapterNode delegate;

    public UnsupportedAdapter(AdapterNode delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object readFrom(ValueReader reader) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final AdapterNode[] children() {
        return new AdapterNode[]{delegate};
    }

    @Override
    public final void writeTo(ValueWriter writer, Object value) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final TypeDescriptor describe() {
        throw new IllegalStateException("unsupported");
    }
}
