/*
 * Holds the timetable info activity's root ConstraintLayout as handed in by the caller; nothing is
 * bound to it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.velsalio.tcarapps.R;

/** Binding of activity_timetable_info: a screen with no bound values, only its layout. */
public final class ActivityTimetableInfoBinding extends NoVariableBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-only views: the toolbar separator takes slot 1 and the fragment container slot 2,
        // after the root at 0.
        sViewsWithIds.put(R.id.toolbar_separator, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Takes the root layout ready-made instead of mapping the view tree, and observes 0 fields.
     */
    public ActivityTimetableInfoBinding(DataBindingComponent component, View root, ConstraintLayout rootLayout) {
        super(component, root, 0);
        this.rootLayout = rootLayout;
    }
}
