/*
 * Binds one quarter-hour box of a timetable, whose only view is its mark image. The binding has no
 * variables or observed fields and is created through the static inflate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import jp.co.velsalio.tcarapps.R;

/** Binding of a quarter-hour box of a timetable (time_box_view): its mark image. */
public final class TimeBoxViewBinding extends NoVariableBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Registers box_image in the static id table, which is filled once when the class loads.
        sViewsWithIds.put(R.id.box_image, 1);
    }

    /** Shown on a box whose slot is marked (TimetableInfoDto.isDf). */
    @NonNull
    public final ImageView boxImage;

    public TimeBoxViewBinding(DataBindingComponent component, View root, ImageView boxImage) {
        // Passes zero observed fields, because this binding has no variables.
        super(component, root, 0);
        this.boxImage = boxImage;
    }

    @NonNull
    public static TimeBoxViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding class from the layout resource. With attachToParent
        // true, the inflated root is added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.time_box_view, parent, attachToParent);
    }
}
