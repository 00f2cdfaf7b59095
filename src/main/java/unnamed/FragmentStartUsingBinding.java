/*
 * Holds the start-using screen's nine views and two bindable variables for subclasses. The
 * subclasses implement the setters, so they decide how the activity and view model reach the
 * views. The views are fixed in the constructor, and the variables stay null until a setter stores
 * them.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

/** Base of the start-using screen's binding (fragment_start_using): its status texts and button. */
public abstract class FragmentStartUsingBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView buttonTextView;
    @NonNull
    public final TextView subTextView;
    @NonNull
    public final TextView noticeTextView;
    @NonNull
    public final TextView cardlessStatusTextView;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final TextView hintTextView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView coloredTextView;
    @Bindable
    protected CommonBaseActivity activity;
    @Bindable
    protected StartUsingViewModel viewModel;

    protected FragmentStartUsingBinding(DataBindingComponent component, View root, TextView titleTextView, TextView buttonTextView,
            TextView subTextView, TextView noticeTextView, TextView cardlessStatusTextView, TextView messageTextView,
            TextView hintTextView, Button actionButton, TextView coloredTextView) {
        // 8 is the local field count handed to ViewDataBinding: the number of observable slots a
        // subclass may register.
        super(component, root, 8);
        // Each view is stored once here. The fields are final, so a subclass cannot swap a view
        // later.
        this.titleTextView = titleTextView;
        this.buttonTextView = buttonTextView;
        this.subTextView = subTextView;
        this.noticeTextView = noticeTextView;
        this.cardlessStatusTextView = cardlessStatusTextView;
        this.messageTextView = messageTextView;
        this.hintTextView = hintTextView;
        this.actionButton = actionButton;
        this.coloredTextView = coloredTextView;
    }

    @Nullable
    public CommonBaseActivity getActivity() {
        return activity;
    }

    @Nullable
    public StartUsingViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The subclass implements this, so it alone decides when the new value reaches the views.
     */
    public abstract void setActivity(@Nullable CommonBaseActivity activity);

    public abstract void setViewModel(@Nullable StartUsingViewModel viewModel);
}
