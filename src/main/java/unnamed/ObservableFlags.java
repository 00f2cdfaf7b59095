/*
 * Three bindable flags for data binding, with enabled starting true and pending and selected
 * starting false.
 */
package unnamed;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public final class ObservableFlags extends BaseObservable {
    @Bindable
    public boolean enabled = true;
    @Bindable
    public boolean pending;
    @Bindable
    public boolean selected;
}
