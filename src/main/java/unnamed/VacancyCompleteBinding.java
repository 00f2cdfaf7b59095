/*
 * Declares the binding base for the vacancy-wait completion screen. It holds two buttons and five
 * text lines, and the bound VacancyCompleteViewModel supplies what is shown. Subclasses implement
 * setViewModel, and inflate creates the binding from fragment_vacancy_complete.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import jp.co.velsalio.tcarapps.R;

/** Base of the vacancy-wait completion screen's binding (fragment_vacancy_complete). */
public abstract class VacancyCompleteBinding extends DirtyFlagsBinding {
    /**
     * Every view field is final and set once in the constructor.
     */
    @NonNull
    public final Button buttonConfirmQr;
    @NonNull
    public final Button buttonGoBackToHome;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    /**
     * This field is protected, so a subclass's setViewModel can store the model here for
     * getViewModel to return.
     */
    @Bindable
    protected VacancyCompleteViewModel viewModel;

    /**
     * The parameters are not in the same order as the fields, for example fourthText comes second.
     * Each view is assigned by name, so callers must keep this parameter order.
     */
    protected VacancyCompleteBinding(DataBindingComponent component, View root, Button buttonConfirmQr, TextView fourthText,
            Button buttonGoBackToHome, TextView thirdText, TextView firstText, TextView fifthText, TextView secondText) {
        super(component, root, 0, 2L);
        this.buttonConfirmQr = buttonConfirmQr;
        this.buttonGoBackToHome = buttonGoBackToHome;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @NonNull
    public static VacancyCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflated root is added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_vacancy_complete, parent, attachToParent);
    }

    @Nullable
    public VacancyCompleteViewModel getViewModel() {
        // Returns null until setViewModel has stored a model.
        return viewModel;
    }

    public abstract void setViewModel(@Nullable VacancyCompleteViewModel viewModel);
}
