/*
 * Turns a ReserveTimeViewModel into the timetable screen's texts, button states and web page.
 * setViewModel and LiveData changes mark dirty bits. bind then reads twelve LiveData values
 * through observe, each in its own slot, and rewrites every view. The web page reloads only when
 * the model itself changed or everything was invalidated.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import jp.co.velsalio.tcarapps.common.DataBindingWebView;
import jp.co.velsalio.tcarapps.common.view.timetable.TimetableView;

/**
 * Binding of the timetable screen: the day shown, the chosen start and end with the length, the
 * error text, the buttons' states, and the car's web page with its loading and error states.
 */
public final class FragmentTimetableInfoBindingImpl extends FragmentTimetableInfoBinding {
    // Dirty-flag bits 0x1..0x800: the observed LiveData of slots 0..11; 0x1000 the view model; 0x2000 all.
    public FragmentTimetableInfoBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // The array has 16 slots, of which the views at 1 to 15 are passed to super in layout
        // order.
        this(component, view, mapBindings(component, view, 16, null, null));
    }

    private FragmentTimetableInfoBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 12, (TextView) bindings[1], (TextView) bindings[2], (Button) bindings[3], (Button) bindings[4],
                (TimetableView) bindings[5], (TimetableView) bindings[6], (Button) bindings[7], (Button) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10], (Button) bindings[11], (Button) bindings[12],
                (View) bindings[13], (DataBindingWebView) bindings[14], (TextView) bindings[15]);
        // Clears the tag on every mapped entry. setRootTag runs afterwards, so the root ends up
        // tagged for this binding even if the loop cleared it.
        for (Object bound : bindings) {
            ((View) bound).setTag(null);
        }
        setRootTag(view);
        // Runs last, once all views are set and the tags are in place.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ReserveTimeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1000 marks the view model itself, which also lets bind reload the web page.
            mDirtyFlags |= 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 37) {
            setViewModel((ReserveTimeViewModel) variable);
            return true;
        }
        return false;
    }

    private <T> T observe(int slot, LiveData<T> liveData) {
        // A null LiveData clears the slot and yields null, so with no model all twelve values are
        // null.
        updateLiveDataRegistration(slot, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    private static int visibleIf(Boolean shown) {
        // safeUnbox turns null into false, so a missing or unset flag hides the view.
        return safeUnbox(shown) ? View.VISIBLE : View.GONE;
    }

    @Override
    protected void bind(long dirtyFlags) {
        ReserveTimeViewModel model = this.viewModel;
        // Slot n matches dirty bit 1 << n; for example slot 4, errorVisible, is 0x10.
        String dayLabel = observe(0, model != null ? model.startLabel : null);
        String startText = observe(1, model != null ? model.startDateText : null);
        String endText = observe(2, model != null ? model.endDateText : null);
        String duration = observe(3, model != null ? model.durationText : null);
        Boolean errorShown = observe(4, model != null ? model.errorVisible : null);
        String error = observe(5, model != null ? model.errorMessage : null);
        Boolean prevEnabled = observe(6, model != null ? model.endEnabled : null);
        Boolean nextEnabled = observe(7, model != null ? model.hasWarning : null);
        Boolean endSet = observe(8, model != null ? model.endSet : null);
        Boolean webLoading = observe(9, model != null ? model.carImageLoading : null);
        Boolean webShown = observe(10, model != null ? model.carImageShown : null);
        Boolean webFailed = observe(11, model != null ? model.noCarImage : null);

        // The title is read as a plain field and not observed, so a change to it shows only on the
        // next pass.
        TextViewBindingAdapter.setText(titleText, model != null ? model.title : null);
        TextViewBindingAdapter.setText(dateText, dayLabel);
        TextViewBindingAdapter.setText(timetableInfoStartDateButton, startText);
        TextViewBindingAdapter.setText(timetableInfoEndDateButton, endText);
        TextViewBindingAdapter.setText(durationText, duration);
        errorText.setVisibility(visibleIf(errorShown));
        TextViewBindingAdapter.setText(errorText, error);
        // The previous-day button follows endEnabled, the next-day button follows hasWarning and
        // the reserve button follows endSet.
        timetableInfoPrevDayButton.setEnabled(safeUnbox(prevEnabled));
        timetableInfoNextDayButton.setEnabled(safeUnbox(nextEnabled));
        timetableInfoReserveButton.setEnabled(safeUnbox(endSet));
        loadingView.setVisibility(visibleIf(webLoading));
        webView.setVisibility(visibleIf(webShown));
        noInfoText.setVisibility(visibleIf(webFailed));
        // For a change in errorVisible alone, 0x10 & 0x3000 is 0 and the page stays as it is. With
        // no model, the old client and url also stay.
        if ((dirtyFlags & 0x3000L) != 0L && model != null) {
            // The client is set before the url, so it is in place for whatever setUrl starts.
            webView.setClient(new WebViewLoadClient(model));
            TimetableInfoModel car = model.calendarState;
            webView.setUrl(car != null ? car.carImageUrl : null);
        }
    }
}
