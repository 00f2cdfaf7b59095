package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.velsalio.tcarapps.R;

/**
 * Binding of date_time_drum_row: one hour or minute row of the date dialog's drums. The layout has
 * no variables; DateDialogConfig writes the row's text itself.
 */
public final class DateTimeDrumRowBinding extends NoVariableBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text, 1);
    }

    @NonNull
    public final TextView text;

    public DateTimeDrumRowBinding(DataBindingComponent bindingComponent, View root, TextView text) {
        super(bindingComponent, root, 0);
        this.text = text;
    }
}
