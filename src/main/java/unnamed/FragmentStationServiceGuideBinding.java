/*
 * Shows the view model's partnership list in the guide layout and keeps it live. setViewModel and
 * invalidateAll mark dirty bits and request a rebind. executeBindings then clears the bits,
 * registers the list LiveData in slot 0 and hands its value to the layout. A change to that
 * LiveData comes back through onFieldChange and starts another pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import java.util.List;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.view.TouchUpScrollView;
import jp.co.velsalio.tcarapps.stationServiceGuide.ServiceGuideLinearLayout;

/** Binding of the station service guide: its list shows the station's partnerships. */
public final class FragmentStationServiceGuideBinding extends ServiceGuideBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Gives each view id its index among the bound views; the values run from 2 to 7.
        sViewsWithIds.put(R.id.service_guide_header, 2);
        sViewsWithIds.put(R.id.service_guide_title, 3);
        sViewsWithIds.put(R.id.service_guide_separator, 4);
        sViewsWithIds.put(R.id.service_guide_footer, 5);
        sViewsWithIds.put(R.id.service_guide_scroll, 6);
        sViewsWithIds.put(R.id.service_guide_button, 7);
    }

    /** 0x1: the list changed; 0x2: a new view model; 0x4: all. */
    public long mDirtyFlags = -1L;

    public FragmentStationServiceGuideBinding(DataBindingComponent component, View root, Button button,
            ServiceGuideLinearLayout guideLayout, TouchUpScrollView scrollView) {
        super(component, root, button, guideLayout, scrollView);
    }

    @Override
    public void setViewModel(@Nullable StationServiceGuideViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 37 is the only id accepted; any other variable returns false and is left unset.
        if (variableId == 37) {
            setViewModel((StationServiceGuideViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (field id 0) of slot 0, the list, counts. Returning true lets
        // ViewDataBinding schedule the rebind.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared first and never read, so every pass rebinds fully whatever was
            // marked.
            mDirtyFlags = 0L;
        }
        StationServiceGuideViewModel model = this.viewModel;
        LiveData<List<PartnershipInfoHolder>> list = model != null ? model.partnershipPreferentialInfoList : null;
        // Registering again on each pass moves the observer to the current model's list; with no
        // model, null drops the observer.
        updateLiveDataRegistration(0, list);
        List<PartnershipInfoHolder> items = list != null ? list.getValue() : null;
        // A null list value leaves the layout showing its previous list.
        if (items != null) {
            guideLayout.setList(items);
        }
    }
}
