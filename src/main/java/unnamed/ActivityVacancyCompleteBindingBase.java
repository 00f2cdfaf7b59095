/*
 * Abstract base for the vacancy-wait completion activity's binding; it passes the component, the
 * root view and the observed-field count straight to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of the vacancy-wait completion activity's binding (activity_vacancy_complete). */
public abstract class ActivityVacancyCompleteBindingBase extends ViewDataBinding {
    protected ActivityVacancyCompleteBindingBase(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
