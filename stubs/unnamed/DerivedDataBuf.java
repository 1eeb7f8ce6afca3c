// Stand-in for Netty's AbstractDerivedByteBuf as the obfuscated copies name it: a buffer that
// shows the contents of another one (unwrap()).
package unnamed;

public abstract class DerivedDataBuf extends AbstractDataBuf {
    public DerivedDataBuf(int maxCapacity) {
        super(maxCapacity);
    }
}
