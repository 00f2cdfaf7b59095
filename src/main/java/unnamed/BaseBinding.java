/*
 * Abstract data-binding base that holds a content view model fixed at construction.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    @NonNull
    public final ContentViewModel contentModel;

    public BaseBinding(DataBindingComponent dataBindingComponent, View view, ContentViewModel contentViewModel) {
        // The 1 tells ViewDataBinding that the subclass observes one local field.
        super((Object) dataBindingComponent, view, 1);
        this.contentModel = contentViewModel;
    }
}
