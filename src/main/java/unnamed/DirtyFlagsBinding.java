package unnamed;

import android.view.View;

/**
 * Base of the bindings that keep their dirty flags in one long: invalidateAll sets the flag that re-binds
 * everything, a change of an observed LiveData (local field ids 0 to liveDataCount - 1) sets the flag of its id,
 * and a pass takes the flags, clears them and hands them to {@link #bind}.
 */
public abstract class DirtyFlagsBinding extends GenericBinding {
    public long mDirtyFlags = -1L;
    private final int liveDataCount;
    private final long everythingFlag;

    protected DirtyFlagsBinding(Object bindingComponent, View root, int liveDataCount, long everythingFlag) {
        super(bindingComponent, root, liveDataCount);
        this.liveDataCount = liveDataCount;
        this.everythingFlag = everythingFlag;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = everythingFlag;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= liveDataCount) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        bind(dirtyFlags);
    }

    /** Writes into the views what the flags mark as changed; a layout without expressions writes nothing. */
    protected void bind(long dirtyFlags) {
    }
}
