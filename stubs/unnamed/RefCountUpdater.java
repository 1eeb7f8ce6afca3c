// Stand-in for Netty's ReferenceCountUpdater as the obfuscated copies name it: keeps a reference
// count in an int field as twice the count while live, and an odd value once released.
package unnamed;

import io.netty.util.IllegalReferenceCountException;
import io.netty.util.internal.ObjectUtil;
import io.netty.util.internal.PlatformDependent;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class RefCountUpdater {
    /** The raw offset of type's count field "i", or -1 where raw access is not possible. */
    public static long fieldOffset(Class type) {
        try {
            return PlatformDependent.hasUnsafe() ? PlatformDependent.objectFieldOffset(type.getDeclaredField("i")) : -1;
        } catch (NoSuchFieldException e) {
            return -1;
        }
    }

    /** The raw offset of the count field, or -1 to go through fieldUpdater. */
    public abstract long unsafeOffset();

    public abstract AtomicIntegerFieldUpdater fieldUpdater();

    /** Adds increment references (rawIncrement to the field); throws on a released object. */
    public final void retain(Object instance, int increment, int rawIncrement) {
        int oldRaw = fieldUpdater().getAndAdd(instance, rawIncrement);
        if ((oldRaw & 1) != 0 || oldRaw + rawIncrement < oldRaw) {
            fieldUpdater().getAndAdd(instance, -rawIncrement);
            throw new IllegalReferenceCountException((oldRaw & 1) != 0 ? 0 : oldRaw >>> 1, increment);
        }
    }

    /** Drops one reference; true when it was the last. */
    public final boolean release(Object instance) {
        return releaseBy(instance, 1);
    }

    /** Drops decrement references; true when they were the last. */
    public final boolean releaseBy(Object instance, int decrement) {
        ObjectUtil.checkPositive(decrement, "decrement");
        while (true) {
            int raw = fieldUpdater().get(instance);
            int count = (raw & 1) != 0 ? 0 : raw >>> 1;
            if (count < decrement) {
                throw new IllegalReferenceCountException(count, -decrement);
            }
            boolean last = count == decrement;
            if (fieldUpdater().compareAndSet(instance, raw, last ? 1 : raw - (decrement << 1))) {
                return last;
            }
        }
    }
}
