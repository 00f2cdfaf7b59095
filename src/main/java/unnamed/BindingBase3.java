/*
 * Abstract data-binding base exposing two bindable fields, a vacant item model and vacant info,
 * whose setters concrete bindings implement; both setters accept null.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcpapps.logic.json.impl.VacantInfoDto;

public abstract class BindingBase3 extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    @Bindable
    public VacantItem model;
    @Bindable
    public VacantInfoDto vacantInfo;

    static {
        // Assigned once in the static initializer, so every use reads 0.
        DEFAULT_FLAG = 0;
    }

    public abstract void setModel(@Nullable VacantItem vacantItem);

    public abstract void setVacantInfo(@Nullable VacantInfoDto vacantInfoDto);

    public BindingBase3(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
