package unnamed;

import io.netty.util.internal.ObjectUtil;
import io.netty.util.internal.PlatformDependent;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Field i holds twice the reference count while live, so even means accessible and odd means
 * released.
 */
public abstract class ReferenceCountedBase extends AbstractDataBuffer {
    public static final ReferenceCountedBaseUpdater refCntHelper;
    public static final AtomicIntegerFieldUpdater refCntUpdater;
    public static final long valueOffset;
    // Looked up by name through refCntUpdater.
    public volatile int i;

    static {
        long offset = RefCountUpdater.fieldOffset(ReferenceCountedBase.class);
        valueOffset = offset;
        refCntUpdater = AtomicIntegerFieldUpdater.newUpdater(ReferenceCountedBase.class, "i");
        refCntHelper = new ReferenceCountedBaseUpdater();
    }

    public ReferenceCountedBase(int i) {
        super(i);
        ReferenceCountedBaseUpdater updater = refCntHelper;
        long offset = updater.unsafeOffset();
        // An offset of -1 means no raw field offset, so the atomic updater writes the initial raw
        // value 2, a count of 1.
        if (offset == -1) {
            updater.fieldUpdater().set(this, 2);
            return;
        }
        // Reading the field makes sure PlatformDependent is initialised.
        boolean platform = PlatformDependent.hasUnsafe();
        UnsafeAccess.putInitialInt(this, offset);
    }

    @Override
    public DataBuffer touchBuffer() {
        return this;
    }

    @Override
    public DataBuffer touchBufferWithHint(Object obj) {
        return this;
    }

    @Override
    public boolean isAccessible() {
        int i;
        ReferenceCountedBaseUpdater updater = refCntHelper;
        long j = valueOffset;
        updater.getClass();
        if (j != -1) {
            boolean platform = PlatformDependent.hasUnsafe();
            i = UnsafeAccess.getInt(this, j);
        } else {
            i = refCntUpdater.get(this);
        }
        // Even raw values mean live, e.g. 4 is two references; odd values mean released.
        return i == 2 || i == 4 || i == 6 || i == 8 || (i & 1) == 0;
    }

    @Override
    public int refCnt() {
        int i = refCntHelper.fieldUpdater().get(this);
        if (i == 2 || i == 4 || (i & 1) == 0) {
            // Halving recovers the count: raw 6 returns 3; odd raw values report 0.
            return i >>> 1;
        }
        return 0;
    }

    @Override
    public boolean release() {
        ReferenceCountedBaseUpdater updater = refCntHelper;
        boolean b = updater.release(this);
        if (b) {
            deallocate();
        }
        return b;
    }

    @Override
    public RefCounted retain() {
        retainBuffer();
        return this;
    }

    @Override
    public DataBuffer retainBuffer() {
        // One reference adds 2 to the raw field, keeping it even.
        refCntHelper.retain(this, 1, 2);
        return this;
    }

    @Override
    public DataBuffer retainIncrement(int i) {
        RefCountUpdater updater = refCntHelper;
        updater.getClass();
        ObjectUtil.checkPositive(i, "increment");
        // The raw step is twice the increment: retaining 3 adds 6.
        updater.retain(this, i, i << 1);
        return this;
    }

    @Override
    public RefCounted touch() {
        return this;
    }

    @Override
    public RefCounted touch(Object obj) {
        return this;
    }

    @Override
    public boolean release(int i) {
        ReferenceCountedBaseUpdater updater = refCntHelper;
        boolean c = updater.releaseBy(this, i);
        if (c) {
            deallocate();
        }
        return c;
    }

    /**
     * Called by both release methods only when the updater returns true.
     */
    public abstract void deallocate();
}
