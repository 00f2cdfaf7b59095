/*
 * Binds no values: the usage guide's views are only looked up by id, and every variable is
 * refused.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.view.TouchUpScrollView;

/** Binding of the timetable usage guide: a text and a close button, no bound values. */
public final class FragmentTimetableUsageGuideBinding extends TimetableUsageGuideBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids of the five views given positions 1 to 5 in the bindings array.
        sViewsWithIds.put(R.id.usage_guide_content, 1);
        sViewsWithIds.put(R.id.usage_guide_title, 2);
        sViewsWithIds.put(R.id.usage_guide_separator, 3);
        sViewsWithIds.put(R.id.usage_guide_text, 4);
        sViewsWithIds.put(R.id.usage_guide_button, 5);
    }

    public FragmentTimetableUsageGuideBinding(DataBindingComponent component, View root, TouchUpScrollView scrollView, Button button) {
        super(component, root, scrollView, button);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so any variable set on this binding is reported as not
        // handled and ignored.
        return false;
    }
}
