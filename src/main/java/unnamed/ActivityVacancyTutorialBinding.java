/*
 * Declares the vacancy tutorial activity's single id-only view and forwards to NoVariableBinding
 * with no observed fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.velsalio.tcarapps.R;

/** Binding of activity_vacancy_tutorial: a screen with no bound values, only its layout. */
public final class ActivityVacancyTutorialBinding extends NoVariableBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The fragment container takes slot 1, after the root at slot 0.
        sViewsWithIds.put(R.id.fragment_container, 1);
    }

    /**
     * Passes 0 observed fields whatever localFieldCount is given; nothing is bound.
     */
    public ActivityVacancyTutorialBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, 0);

    }
}
