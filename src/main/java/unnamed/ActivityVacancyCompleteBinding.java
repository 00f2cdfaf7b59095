/*
 * Data-binding class for a layout with a root ConstraintLayout, a separator view and a fragment
 * container, none of which bind any variables. The constructor maps the views, clears the root's
 * tag and marks the binding dirty. executeBindings only clears that mark, because there are no
 * expressions to evaluate. dirtyFlags is shared under the instance lock by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import jp.co.velsalio.tcarapps.R;

public final class ActivityVacancyCompleteBinding extends ActivityVacancyCompleteBindingBase {
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        // Maps each view id to its slot in the array returned by mapBindings: the separator goes
        // to 1 and the container to 2, and slot 0 holds the root.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.vacancy_complete_toolbar_separator, 1);
        VIEW_IDS.put(R.id.vacancy_complete_container, 2);
    }

    public ActivityVacancyCompleteBinding(@NonNull View view,  @Nullable DataBindingComponent databindingComponent) {
        super(databindingComponent, view, 0);
        dirtyFlags = -1;
        // The count 3 sizes the array for the root plus the two ids in VIEW_IDS.
        Object[] mapBindings = ViewDataBinding.mapBindings(databindingComponent, view, 3, null, VIEW_IDS);
        View vacancyComplete = (View)mapBindings[1];
        FragmentContainerView vacancyCompleteFragment = (FragmentContainerView)mapBindings[2];
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        setRootTag(view);
        // Sets the dirty mark and requests a rebind, so the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            boolean b = dirtyFlags!=0;
            return b;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int n, @Nullable Object object) {
        // Reports every variable id as accepted but stores nothing.
        return true;
    }
}
