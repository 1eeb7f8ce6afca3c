/*
 * Base for reference-counted buffers that keeps the count in the volatile field i in an encoded
 * form: an even raw value is twice the live count and an odd one marks a released buffer. The
 * field is reached by a raw Unsafe offset when one exists, otherwise through an
 * AtomicIntegerFieldUpdater. Retain and release go through the shared refCntHelper, and deallocate
 * runs when the helper reports the release succeeded.
 */
package unnamed;

import io.netty.util.internal.ObjectUtil;
import io.netty.util.internal.PlatformDependent;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class ReferenceCountedBase extends AbstractDataBuffer {
    public static final ReferenceCountedBaseUpdater refCntHelper;
    public static final AtomicIntegerFieldUpdater refCntUpdater;
    /**
     * -1 when no raw field offset is available, which selects the field-updater path.
     */
    public static final long valueOffset;
    // Looked up by name through refCntUpdater.
    public volatile int i;

    static {
        valueOffset = RefCountUpdater.fieldOffset(ReferenceCountedBase.class);
        refCntUpdater = AtomicIntegerFieldUpdater.newUpdater(ReferenceCountedBase.class, "i");
        refCntHelper = new ReferenceCountedBaseUpdater();
    }

    public ReferenceCountedBase(int maxCapacity) {
        super(maxCapacity);
        ReferenceCountedBaseUpdater updater = refCntHelper;
        long offset = updater.unsafeOffset();
        if (offset == -1) {
            // Raw 2 encodes a count of 1.
            updater.fieldUpdater().set(this, 2);
            return;
        }
        // Reading the field makes sure PlatformDependent is initialised.
        PlatformDependent.hasUnsafe();
        // Writes the initial raw value by offset instead of through the updater.
        UnsafeAccess.putInitialInt(this, offset);
    }

    @Override
    public DataBuffer touchBuffer() {
        return this;
    }

    @Override
    public DataBuffer touchBufferWithHint(Object hint) {
        return this;
    }

    @Override
    public boolean isAccessible() {
        int raw;
        ReferenceCountedBaseUpdater updater = refCntHelper;
        long offset = valueOffset;
        updater.getClass();
        if (offset != -1) {
            PlatformDependent.hasUnsafe();
            raw = PlatformDependent.getInt(this, offset);
        } else {
            raw = refCntUpdater.get(this);
        }
        // Even raw values mean live; the equality checks only shortcut common small values, e.g.
        // raw 6 is accepted at once and raw 3 fails every test.
        return raw == 2 || raw == 4 || raw == 6 || raw == 8 || (raw & 1) == 0;
    }

    @Override
    public int refCnt() {
        int raw = refCntHelper.fieldUpdater().get(this);
        if (raw == 2 || raw == 4 || (raw & 1) == 0) {
            // Decodes the count by halving the raw value: raw 4 gives 2, while any odd raw value
            // returns 0.
            return raw >>> 1;
        }
        return 0;
    }

    @Override
    public boolean release() {
        boolean released = refCntHelper.release(this);
        if (released) {
            deallocate();
        }
        return released;
    }

    @Override
    public RefCounted retain() {
        retainBuffer();
        return this;
    }

    @Override
    public DataBuffer retainBuffer() {
        // Retains one reference, adding 2 to the raw value.
        refCntHelper.retain(this, 1, 2);
        return this;
    }

    @Override
    public DataBuffer retainIncrement(int increment) {
        RefCountUpdater updater = refCntHelper;
        updater.getClass();
        ObjectUtil.checkPositive(increment, "increment");
        // The raw value grows by twice the increment, e.g. 3 adds 6; zero or negative increments
        // are rejected first.
        updater.retain(this, increment, increment << 1);
        return this;
    }

    @Override
    public RefCounted touch() {
        return this;
    }

    @Override
    public RefCounted touch(Object hint) {
        return this;
    }

    @Override
    public boolean release(int decrement) {
        // deallocate runs only when the helper reports that this release succeeded.
        boolean released = refCntHelper.releaseBy(this, decrement);
        if (released) {
            deallocate();
        }
        return released;
    }

    public abstract void deallocate();
}
