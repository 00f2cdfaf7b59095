/*
 * Binding for a single label layout with no variables, created through its inflate helper.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import jp.co.velsalio.tcarapps.R;

/** Binding of a partnership label on the station sheet (item_station_info_preferential_label). */
public final class ItemStationInfoPreferentialLabelBinding extends NoVariableBinding {
    public ItemStationInfoPreferentialLabelBinding(@Nullable DataBindingComponent component, @NonNull View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    @NonNull
    public static ItemStationInfoPreferentialLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root's layout params are not applied
        // and the caller must add the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_station_info_preferential_label, null, false);
    }
}
