/*
 * Writes a registered vacancy wait's details into five text views. setViewModel stores the model,
 * sets bit 1 and requests a rebind. bind then reads the model's plain fields, formats the range
 * and the period from string resources, and writes all five texts on each pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.velsalio.tcarapps.R;

/**
 * Binding of the vacancy-wait completion screen: the receipt number, the station, the range, the
 * car class and the period of the registered wait.
 */
public final class FragmentVacancyCompleteBinding extends VacancyCompleteBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids of the views given positions 6 to 16 in the bindings array.
        sViewsWithIds.put(R.id.vacancy_complete_scroll, 6);
        sViewsWithIds.put(R.id.vacancy_complete_detail, 7);
        sViewsWithIds.put(R.id.vacancy_complete_row1, 8);
        sViewsWithIds.put(R.id.vacancy_complete_separator, 9);
        sViewsWithIds.put(R.id.vacancy_complete_row2, 10);
        sViewsWithIds.put(R.id.vacancy_complete_row3, 11);
        sViewsWithIds.put(R.id.vacancy_complete_row4, 12);
        sViewsWithIds.put(R.id.vacancy_complete_row5, 13);
        sViewsWithIds.put(R.id.vacancy_complete_buttons, 14);
        sViewsWithIds.put(R.id.button_confirm_qr, 15);
        sViewsWithIds.put(R.id.button_go_back_to_home, 16);
    }

    public FragmentVacancyCompleteBinding(DataBindingComponent component, View root, Button firstButton, TextView fourthText,
            Button secondButton, TextView thirdText, TextView firstText, TextView fifthText, TextView secondText) {
        // Views are handed to the super constructor in the same order they arrive.
        super(component, root, firstButton, fourthText, secondButton, thirdText, firstText, fifthText, secondText);
    }

    @Override
    public void setViewModel(@Nullable VacancyCompleteViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 37 is the only variable id handled.
        if (variableId == 37) {
            setViewModel((VacancyCompleteViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bind(long dirtyFlags) {
        VacancyCompleteViewModel model = this.viewModel;
        // With no model, bind returns and the texts keep whatever they last showed.
        if (model == null) {
            return;
        }
        // The fields are read and not observed, so a later change to the model shows only after
        // setViewModel runs again.
        TextViewBindingAdapter.setText(firstText, model.receiptNumberText);
        TextViewBindingAdapter.setText(secondText, model.stationNm);
        // rangeCd is the only format argument of vacancy_complete_range.
        TextViewBindingAdapter.setText(thirdText, getRoot().getContext().getString(R.string.vacancy_complete_range, model.rangeCd));
        TextViewBindingAdapter.setText(fourthText, model.selectionName);
        // The period string takes two arguments: the start date text, then the end date text.
        TextViewBindingAdapter.setText(fifthText, getRoot().getContext().getString(R.string.vacancy_complete_period, model.startDateText, model.endDateText));
    }
}
