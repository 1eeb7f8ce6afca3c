// Stand-in for the obfuscated ReferenceCountUpdater of Netty's AbstractReferenceCountedByteBuf, as
// ReferenceCountedBase names it: the updater of that class's count field.
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ReferenceCountedBaseUpdater extends RefCountUpdater {
    @Override
    public long unsafeOffset() {
        return ReferenceCountedBase.valueOffset;
    }

    @Override
    public AtomicIntegerFieldUpdater fieldUpdater() {
        return ReferenceCountedBase.refCntUpdater;
    }
}
