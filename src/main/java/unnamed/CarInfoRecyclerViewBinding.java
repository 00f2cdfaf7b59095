/*
 * Concrete binding for the car page layout. It maps the layout's views into a four-slot array,
 * passes them to FragmentCarInfoBinding, and keeps the two variables set through setVariable.
 * executeBindings writes nothing to the views and only clears the dirty flags, so this class
 * stores the variables but does not display them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.map.MapViewModel;
import jp.co.velsalio.tcarapps.stationInfo.CarInfoFragment;

/** Binding of a car page (car_info_recycler_view): the list of the class's cars. */
public final class CarInfoRecyclerViewBinding extends FragmentCarInfoBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 of the bindings array are found by these view ids; slot 0 is the root.
        sViewsWithIds.put(R.id.car_info_recycler, 1);
        sViewsWithIds.put(R.id.car_info_checkbox, 2);
        sViewsWithIds.put(R.id.car_info_title, 3);
    }

    public long mDirtyFlags = -1L;

    public CarInfoRecyclerViewBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private CarInfoRecyclerViewBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The array order differs from the super call's order: the root in slot 0 is passed
        // fourth.
        super(component, view, (RecyclerView) bindings[1], (CheckBox) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3]);
        // Clears the tag that inflation left on the root; setRootTag then stores this binding
        // there.
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setCarInfo(@Nullable CarInfoFragment carInfo) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mCarInfo = carInfo;
    }

    @Override
    public void setSelectedMapItem(@Nullable MapViewModel mapViewModel) {
        this.mSelectedMapItem = mapViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (variableId == 5) {
            setCarInfo((CarInfoFragment) variable);
            return true;
        }
        if (variableId == 37) {
            setSelectedMapItem((MapViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            mDirtyFlags = 0L;
        }
    }
}
