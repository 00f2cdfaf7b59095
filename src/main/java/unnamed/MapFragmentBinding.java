/*
 * Data binding for the map fragment layout whose executeBindings binds no expressions and only
 * clears the dirty bits. viewIdMap maps four layout ids to slots 1 to 4, and the container view is
 * handed in by the caller.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.map.MapBaseFragment;
import jp.co.velsalio.tcarapps.map.MapViewModel;

public final class MapFragmentBinding extends FragmentBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.fragment_map, 1);
        sparseIntArray.put(R.id.fragment_header, 2);
        sparseIntArray.put(R.id.map_overlay_top, 3);
        sparseIntArray.put(R.id.map_overlay_bottom, 4);
    }

    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll sets 4; this constructor
     * does not call invalidateAll.
     */
    public long dirtyFlags;

    public MapFragmentBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout mapContainer) {
        super(bindingComponent, root, mapContainer);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            } else
                return true;
        }

    }

    /**
     * Returning false means no field change triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // requestRebind schedules the pass that calls executeBindings, which clears the 4 again.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 20 and 37 are accepted after a cast that throws ClassCastException for the wrong
        // type; any other id returns false.
        if (20 == variableId) {
            MapBaseFragment val = (MapBaseFragment) variable;
        } else if (37 == variableId) {
            MapViewModel val2 = (MapViewModel) variable;
        } else {
            return false;
        }
        return true;
    }
}
