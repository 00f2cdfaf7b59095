/*
 * Exposes the six views of one pre-confirmation message: title, message, link text and its
 * container, agree area and confirm button. It also declares three bindable inputs: the activity,
 * the message DTO and the PreConfirmViewModel. The constructor only stores the views. The abstract
 * setters are left to the concrete binding, which reads these inputs.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageDto;

/**
 * Binding of layout fragment_pre_message (one pre-confirmation message); PreConfirmMessageBinding
 * binds it.
 */
public abstract class PreConfirmMessageBindingBase extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout agreeLayout;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView urlView;
    @NonNull
    public final ConstraintLayout urlContainer;

    @Bindable
    protected CommonBaseActivity mActivity;
    @Bindable
    protected PreConfirmMessageDto mPreConfirmMessage;
    @Bindable
    protected PreConfirmViewModel mViewModel;

    protected PreConfirmMessageBindingBase(@Nullable DataBindingComponent component, View root, Button confirmButton,
                                           ConstraintLayout agreeLayout, TextView messageView, TextView titleView,
                                           TextView urlView, ConstraintLayout urlContainer) {
        // Local field 0: the view model's loading LiveData.
        super(component, root, 1);
        // The views are final and marked @NonNull, so the caller must pass views that the layout
        // always contains; they are kept for the binding's whole life.
        this.confirmButton = confirmButton;
        this.agreeLayout = agreeLayout;
        this.messageView = messageView;
        this.titleView = titleView;
        this.urlView = urlView;
        this.urlContainer = urlContainer;
    }

    /**
     * The three inputs start null, and the fields are protected, so outside code can set them only
     * through these setters.
     */
    public abstract void setActivity(@Nullable CommonBaseActivity activity);

    public abstract void setPreConfirmMessage(@Nullable PreConfirmMessageDto preConfirmMessage);

    public abstract void setViewModel(@Nullable PreConfirmViewModel viewModel);
}
