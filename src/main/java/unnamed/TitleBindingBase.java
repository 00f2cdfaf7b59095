/*
 * Abstract data binding base that holds one title TextView and passes 0 to ViewDataBinding as its
 * count of observed local fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    public TitleBindingBase(DataBindingComponent component, View view, TextView textView) {
        super((Object) component, view, 0);
        this.titleText = textView;
    }
}
