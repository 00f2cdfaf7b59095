/*
 * Binds a String held in StringBindingBase to a single TextView. setText, or setVariable with id
 * 23, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * takes and clears the bits under the lock and writes the text when either bit is set. No LiveData
 * or observable fields are observed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.co.velsalio.tcarapps.R;

/**
 * Generated Data Binding class.
 */
public final class TitleTextBinding2 extends StringBindingBase {
    
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static{
        // Slot 2 of the three-slot array is found by id; that view is looked up but not kept.
        sViewsWithIds.put(R.id.reserve_error_icon, 2);
    }
    
    @NonNull
    public final TextView titleTextView;
    public long dirtyFlags;
    
    public TitleTextBinding2(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // All bits are set here until invalidateAll below replaces them with 2.
        this.dirtyFlags = -1L;
        // Index 0 is the root ConstraintLayout and index 1 the title TextView.
        final Object[] values = mapBindings(bindingComponent, root, 3, null, TitleTextBinding2.sViewsWithIds);
        ((ConstraintLayout) values[0]).setTag(null);
        this.titleTextView = (TextView) values[1];
        this.titleTextView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public final void setText(@Nullable final String text) {
        this.text = text;
        
        synchronized (this) {
            // Bit 1 marks the text as changed; 23 below is the id that setVariable accepts.
            dirtyFlags |= 1L;
        }
        
        super.notifyPropertyChanged(23);
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        final String text = this.text;
        
        // 3 is 1|2, so both a new text and a full invalidation rewrite the TextView; a null text
        // gives it null text.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(titleTextView, text);
        }
        
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment replaces a pending bit 1 with 2, which mask 3 still covers, so the next
            // pass still writes the current text.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object localFieldObj, final int fieldId) {
        // With no observed fields there is nothing to mark dirty.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean wasSuccessful = true;
        // Any id other than 23 returns false and leaves the text unchanged.
        if (23 == variableId) {
            this.setText((String) variable);
        } else {
            wasSuccessful = false;
        }
        
        return wasSuccessful;
    }
    
}
