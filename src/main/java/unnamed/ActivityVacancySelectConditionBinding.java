/*
 * Declares the vacancy condition activity's id-only views and forwards to NoVariableBinding with
 * no observed fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.velsalio.tcarapps.R;

/** Binding of activity_vacancy_select_condition: a screen with no bound values, only its layout. */
public final class ActivityVacancySelectConditionBinding extends NoVariableBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the toolbar separator and slot 2 the fragment container, with the root at slot
        // 0.
        sViewsWithIds.put(R.id.toolbar_separator, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    /**
     * Passes 0 on whatever localFieldCount is given.
     */
    public ActivityVacancySelectConditionBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, 0);

    }
}
