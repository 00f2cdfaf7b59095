/*
 * Data binding for a help menu layout whose content comes from one included group-row binding held
 * as contentModel. The static tables record that include and two view ids. dirtyFlags tracks
 * pending work under a lock on this binding, and executeBindings, hasPendingBindings,
 * invalidateAll and setLifecycleOwner each also act on contentModel.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import jp.co.velsalio.tcarapps.R;

public final class HelpMenuBinding extends BaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Room for 4 views; slot 0 holds the help_menu_group_row include at binding index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {
            "help_menu_group_row"
        }, new int[] {
            1
        }, new int[] {
            R.layout.help_menu_group_row
        });
        // The logout button and logout text are mapped to binding indices 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.helpLogoutButton, 2);
        sViewsWithIds.put(R.id.helpLogoutText, 3);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        // Flags are cleared under the lock before the included binding runs, so a change arriving
        // during execution sets them again.
        synchronized(this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(contentModel);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (contentModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, dropping any earlier bits; the included binding is then
                // invalidated and a rebind requested.
                dirtyFlags = 0x2L;
        }
        contentModel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContentModel((ContentViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContentModel(ContentViewModel contentModel, int fieldId) {
        // field id 0 means all properties of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for every variable id without storing anything.
            return true;
    }

    public HelpMenuBinding(
            DataBindingComponent bindingComponent,
            View root, ContentViewModel contentModel) {
        super(bindingComponent, root, contentModel);
    }

}
