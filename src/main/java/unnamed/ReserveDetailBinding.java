/*
 * Base binding of the reservation detail layout. It keeps the bottom button view and four bindable
 * variables. Their getters return the stored field directly, while the setters are left abstract
 * for the generated subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.reserve.detail.ReserveDetailFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;

/**
 * Binding of layout fragment_reserve_detail (the reservation detail screen);
 * ReserveDetailBindingImpl binds it.
 */
public abstract class ReserveDetailBinding extends ViewDataBinding {
    /** The bottom button. */
    @NonNull
    public final TextView reserveButton;

    /**
     * Null until the matching setter runs, so each getter below may return null.
     */
    @Bindable
    protected CommonBaseActivity mActivity;
    @Bindable
    protected ReserveDetailFragment mFragment;
    @Bindable
    protected ReserveInfoDto mReserveInfo;
    @Bindable
    protected ReserveDetailViewModel mViewModel;

    protected ReserveDetailBinding(@Nullable DataBindingComponent component, View root, TextView reserveButton) {
        // Local fields 0-17: the view model's LiveData.
        super(component, root, 18);
        // The button view is fixed for the binding's life, while the variables below change only
        // through the setters.
        this.reserveButton = reserveButton;
    }

    /**
     * Abstract, so storing the value in the protected field is up to the subclass; null is
     * accepted.
     */
    public abstract void setActivity(@Nullable CommonBaseActivity activity);

    public abstract void setFragment(@Nullable ReserveDetailFragment fragment);

    public abstract void setReserveInfo(@Nullable ReserveInfoDto reserveInfo);

    public abstract void setViewModel(@Nullable ReserveDetailViewModel viewModel);

    @Nullable
    public CommonBaseActivity getActivity() {
        return mActivity;
    }

    @Nullable
    public ReserveDetailFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public ReserveInfoDto getReserveInfo() {
        return mReserveInfo;
    }

    @Nullable
    public ReserveDetailViewModel getViewModel() {
        return mViewModel;
    }
}
