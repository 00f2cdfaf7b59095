package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the date drum's day row (date_drum_row): six text views that the date dialog fills.
 * The constructor takes them in the order of their field names; ItemTextBinding's id table gives
 * text1 dayText, text2 daySeparator, text3 monthText, text4 blankText, text5 monthSeparator,
 * text6 weekdayText (see the mapper's date_drum_row case).
 */
public abstract class TextViewsBinding extends ViewDataBinding {
    @NonNull
    public final TextView blankText;
    @NonNull
    public final TextView daySeparator;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView monthSeparator;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final TextView weekdayText;

    public TextViewsBinding(DataBindingComponent bindingComponent, View root, TextView blankText,
            TextView daySeparator, TextView dayText, TextView monthSeparator, TextView monthText,
            TextView weekdayText) {
        // No observable fields.
        super(bindingComponent, root, 0);
        this.blankText = blankText;
        this.daySeparator = daySeparator;
        this.dayText = dayText;
        this.monthSeparator = monthSeparator;
        this.monthText = monthText;
        this.weekdayText = weekdayText;
    }
}
