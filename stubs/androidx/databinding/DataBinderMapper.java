// Stand-in for androidx.databinding.DataBinderMapper of the androidx.databinding runtime, which is not served here.
// Written from its subclass jp.co.velsalio.tcarapps.DataBinderMapperImpl and from DataBindingUtil's lookup.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout (its R.layout id, or the "layout/<name>_0" tag of its root) to the binding class made for it. */
public abstract class DataBinderMapper {

    /** The binding for a layout whose root is {@code view}, or null if this mapper has no such layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The binding for a layout whose roots are {@code views} (a merge layout), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The R.layout id for a root tag such as "layout/item_footer_0", or 0 if unknown here. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null if unknown here. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the libraries this mapper's module uses; their layouts are looked up too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
