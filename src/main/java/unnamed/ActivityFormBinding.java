/*
 * Abstract data-binding holder for a form layout with six EditTexts, three TextViews, two
 * ConstraintLayouts and one action Button. It also has two bindable variables: a
 * CommonBaseActivity and an InputAuthCodeViewModel. The constructor only stores the view
 * references that a concrete subclass passes in. setActivity and setViewModel are abstract, so
 * assigning the variables is left to that subclass.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

public abstract class ActivityFormBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    /**
     * Bindable variable, null until set. Unlike the view fields it is not final, so it can be
     * replaced after construction.
     */
    @Bindable
    public CommonBaseActivity activity;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final EditText fifthEditText;

    @NonNull
    public final EditText fourthEditText;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final EditText sixthEditText;

    @NonNull
    public final EditText thirdEditText;

    @NonNull
    public final TextView thirdTextView;

    /**
     * Second bindable variable. Like activity, it starts as null and can be replaced later.
     */
    @Bindable
    public InputAuthCodeViewModel viewModel;

    /**
     * Each view is taken as given and never looked up here, so the caller must pass them in the
     * matching order.
     */
    public ActivityFormBinding(
        DataBindingComponent dataBindingComponent,
        View view,
        Button actionButton,
        EditText firstEditText,
        EditText secondEditText,
        EditText thirdEditText,
        EditText fourthEditText,
        EditText fifthEditText,
        EditText sixthEditText,
        TextView firstTextView,
        TextView secondTextView,
        TextView thirdTextView,
        ConstraintLayout firstLayout,
        ConstraintLayout secondLayout
    ) {
        // In ViewDataBinding's constructor the third argument is the local field count: how many
        // observable objects the subclass may register.
        super(
            (Object) dataBindingComponent,
            view,
            8
        );
        this.actionButton = actionButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.fifthEditText = fifthEditText;
        this.sixthEditText = sixthEditText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    /**
     * Abstract, so what setting the activity triggers depends on the implementing subclass.
     */
    public abstract void setActivity(@Nullable CommonBaseActivity activity);

    public abstract void setViewModel(@Nullable InputAuthCodeViewModel inputAuthCodeViewModel);
}
