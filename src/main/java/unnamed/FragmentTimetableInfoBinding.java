/*
 * Holds the timetable screen's fifteen views and its view-model variable for a subclass that does
 * the binding. The subclass passes its own local field count, the number of LiveData slots it
 * observes. It sets the view model through the abstract setter, while the view fields are fixed
 * once built.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import jp.co.velsalio.tcarapps.common.DataBindingWebView;
import jp.co.velsalio.tcarapps.common.view.timetable.TimetableView;

/** Base of the timetable screen's binding (fragment_timetable_info). */
public abstract class FragmentTimetableInfoBinding extends DirtyFlagsBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final Button timetableInfoPrevDayButton;
    @NonNull
    public final Button timetableInfoNextDayButton;
    @NonNull
    public final TimetableView timetableInfoAmView;
    @NonNull
    public final TimetableView timetableInfoPmView;
    @NonNull
    public final Button timetableInfoStartDateButton;
    @NonNull
    public final Button timetableInfoEndDateButton;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final Button timetableInfoReserveButton;
    @NonNull
    public final Button timetableInfoCancelButton;
    @NonNull
    public final View loadingView;
    @NonNull
    public final DataBindingWebView webView;
    @NonNull
    public final TextView noInfoText;
    @Bindable
    protected ReserveTimeViewModel viewModel;

    /**
     * Views arrive in the order the subclass reads them from its bindings array. A wrong order
     * puts a view into the wrong field or fails a cast in the subclass.
     */
    protected FragmentTimetableInfoBinding(DataBindingComponent component, View root, int localFieldCount, TextView titleText,
            TextView dateText, Button timetableInfoPrevDayButton, Button timetableInfoNextDayButton,
            TimetableView timetableInfoAmView, TimetableView timetableInfoPmView, Button timetableInfoStartDateButton,
            Button timetableInfoEndDateButton, TextView durationText, TextView errorText, Button timetableInfoReserveButton,
            Button timetableInfoCancelButton, View loadingView, DataBindingWebView webView, TextView noInfoText) {
        // 0x2000L goes to DirtyFlagsBinding together with the local field count; in the subclass's
        // flag layout it is the bit for everything.
        super(component, root, localFieldCount, 0x2000L);
        // Every view is assigned once, and the fields are final.
        this.titleText = titleText;
        this.dateText = dateText;
        this.timetableInfoPrevDayButton = timetableInfoPrevDayButton;
        this.timetableInfoNextDayButton = timetableInfoNextDayButton;
        this.timetableInfoAmView = timetableInfoAmView;
        this.timetableInfoPmView = timetableInfoPmView;
        this.timetableInfoStartDateButton = timetableInfoStartDateButton;
        this.timetableInfoEndDateButton = timetableInfoEndDateButton;
        this.durationText = durationText;
        this.errorText = errorText;
        this.timetableInfoReserveButton = timetableInfoReserveButton;
        this.timetableInfoCancelButton = timetableInfoCancelButton;
        this.loadingView = loadingView;
        this.webView = webView;
        this.noInfoText = noInfoText;
    }

    @Nullable
    public ReserveTimeViewModel getViewModel() {
        return viewModel;
    }

    /**
     * FragmentTimetableInfoBindingImpl implements this by storing the model, setting bit 0x1000
     * and requesting a rebind.
     */
    public abstract void setViewModel(@Nullable ReserveTimeViewModel viewModel);
}
