package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;

/**
 * Binding of layout item_footer (amount, the user's plan and the reserve button of the reserve
 * confirm screen); ItemFooterBinding binds it.
 */
public abstract class FooterBinding extends ViewDataBinding {
    @NonNull
    public final TextView noticeTextView;
    @NonNull
    public final Button confirmButton;

    @Bindable
    public ReserveConfirmBaseFragment fragment;
    @Bindable
    public String noticeText;
    @Bindable
    public BaseReserveViewModel viewModel;

    protected FooterBinding(@Nullable DataBindingComponent component, View root, TextView noticeTextView, Button confirmButton) {
        // Local fields 0-1: the amount and the plan-pack flag of the view model.
        super(component, root, 2);
        this.noticeTextView = noticeTextView;
        this.confirmButton = confirmButton;
    }

    public abstract void setFragment(@Nullable ReserveConfirmBaseFragment fragment);

    public abstract void setNoticeText(@Nullable String noticeText);

    public abstract void setViewModel(@Nullable BaseReserveViewModel viewModel);

    @Nullable
    public BaseReserveViewModel getViewModel() {
        return viewModel;
    }
}
