/*
 * Data binding for one title TextView bound to the text variable, id 22. The setter sets a dirty
 * bit under the object lock and requests a rebind. executeBindings later takes and clears the bits
 * and writes the text and its visibility to the view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.co.velsalio.tcarapps.R;

public final class TitleTextBinding extends ContentViewModel {
    /**
     * Bit 1 marks a text change and bit 2 a full invalidation; executeBindings acts on either one,
     * using mask 3.
     */
    public long dirtyFlags;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.helpGroupSeparator, 2);
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a setText that lands after this
            // point schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        int visibility = 0;
        boolean hasText = false;

        if ((dirtyFlags & 3) != 0) {
            hasText = text != null;
            if ((dirtyFlags & 3) != 0)
                dirtyFlags |= hasText ? 8 : 4;

            // Null text hides the view with GONE, and otherwise visibility stays 0, which is
            // VISIBLE. For example, setText(null) followed by a pass clears the text and hides the
            // view.
            if (!hasText)
                visibility = View.GONE;
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(titleView, text);
            titleView.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but bit 2 still lies inside mask 3, so the next pass
            // rebinds everything.
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean set = true;
        // Only variable 22 is accepted, and any other id returns false with nothing changed.
        if (22 == variableId) {
            setText((String) variable);
        } else {
            set = false;
        }

        return set;
    }

    public TitleTextBinding(DataBindingComponent dataBindingComponent, View view, TextView titleView) {
        super(dataBindingComponent, view, titleView);
    }
}
