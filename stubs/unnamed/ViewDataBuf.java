// Stand-in for Netty's AbstractUnpooledSlicedByteBuf-like views as the obfuscated copies name
// them: a derived buffer whose unwrap() is the buffer it is a view of.
package unnamed;

public abstract class ViewDataBuf extends DerivedDataBuf {
    public ViewDataBuf(int maxCapacity) {
        super(maxCapacity);
    }
}
