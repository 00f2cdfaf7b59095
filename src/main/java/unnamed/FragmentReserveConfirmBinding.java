/*
 * Abstract base holding the reserve confirm layout's views, its included add-driver and footer
 * bindings, and the three layout variables. The concrete subclass implements the setters and the
 * binding work; the base only keeps the fields the setters write and returns them through its
 * getters.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;

/**
 * Binding of layout fragment_reserve_confirm (the reserve confirm screen): the views and variables
 * that ReserveConfirmBaseFragment reaches; ReserveConfirmFragmentBinding binds the rest.
 */
public abstract class FragmentReserveConfirmBinding extends ViewDataBinding {
    @NonNull
    public final AddDriverBinding addDriverBinding;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final FooterBinding footerBinding;
    @NonNull
    public final TextView newsText;
    @NonNull
    public final ScrollView scrollView;

    @Bindable
    public CommonBaseActivity activity;
    @Bindable
    public ReserveConfirmBaseFragment fragment;
    @Bindable
    public BaseReserveViewModel viewModel;

    protected FragmentReserveConfirmBinding(@Nullable DataBindingComponent component, View root, AddDriverBinding addDriverBinding,
                                   CheckBox checkBox, FooterBinding footerBinding, TextView newsText, ScrollView scrollView) {
        // Local fields 0-22: the view model's LiveData observed by executeBindings.
        super(component, root, 23);
        this.addDriverBinding = addDriverBinding;
        this.checkBox = checkBox;
        this.footerBinding = footerBinding;
        this.newsText = newsText;
        this.scrollView = scrollView;
    }

    /**
     * The setters are left to the concrete binding; this base class has no dirty flags of its own.
     */
    public abstract void setActivity(@Nullable CommonBaseActivity activity);

    public abstract void setFragment(@Nullable ReserveConfirmBaseFragment fragment);

    public abstract void setViewModel(@Nullable BaseReserveViewModel viewModel);

    /**
     * Plain getters with no lock or rebind: each returns what the last setter stored, or null
     * before any call.
     */
    @Nullable
    public CommonBaseActivity getActivity() {
        return activity;
    }

    @Nullable
    public ReserveConfirmBaseFragment getFragment() {
        return fragment;
    }

    @Nullable
    public BaseReserveViewModel getViewModel() {
        return viewModel;
    }
}
