package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import jp.co.velsalio.tcarapps.common.view.TouchUpScrollView;

/** Base of the timetable usage guide's binding (fragment_timetable_usage_guide). */
public abstract class TimetableUsageGuideBinding extends DirtyFlagsBinding {
    /** The guide's background: a touch released on it closes the guide. */
    @NonNull
    public final TouchUpScrollView scrollView;
    @NonNull
    public final Button button;

    protected TimetableUsageGuideBinding(DataBindingComponent component, View root, TouchUpScrollView scrollView, Button button) {
        super(component, root, 0, 1L);
        this.scrollView = scrollView;
        this.button = button;
    }
}
