/*
 * Holds the three text views of one partnership row and the bound PartnershipInfoHolder; a
 * subclass implements setInfo. inflate builds the binding from the row layout without a parent and
 * without attaching it, so the caller must add the root to its own container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.R;

/** Base of a partnership row's binding in the station service guide (item_station_service_guide_info). */
public abstract class PartnershipBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final TextView descriptionUrlTextView;
    @NonNull
    public final TextView descriptionTitleTextView;
    @Bindable
    protected PartnershipInfoHolder mInfo;

    protected PartnershipBaseBinding(DataBindingComponent component, View root, TextView descriptionTextView,
            TextView descriptionUrlTextView, TextView descriptionTitleTextView) {
        // The 1 is the number of observable local fields that ViewDataBinding reserves for this
        // binding.
        super(component, root, 1);
        this.descriptionTextView = descriptionTextView;
        this.descriptionUrlTextView = descriptionUrlTextView;
        this.descriptionTitleTextView = descriptionTitleTextView;
    }

    @NonNull
    public static PartnershipBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_station_service_guide_info, null, false);
    }

    @Nullable
    public PartnershipInfoHolder getInfo() {
        // Returns the holder stored in mInfo, which stays null until a subclass stores one.
        return mInfo;
    }

    public abstract void setInfo(@Nullable PartnershipInfoHolder info);
}
