/*
 * Holds the views of a condition-selection layout together with the CarSearchViewModel variable
 * that the layout binds to. The constructor stores the nine views it receives in final fields, so
 * each view reference is fixed for the binding's lifetime. Writing the model is left to a concrete
 * subclass through the abstract setModel. getModel only reads the field.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.selectCondition.ConditionPackLinearLayout;
import jp.co.velsalio.tcarapps.selectCondition.ConditionPreferentialLinearLayout;

public abstract class ConditionSelectBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCondition1;

    @NonNull
    public final Button btnCondition2;

    @NonNull
    public final Button btnCondition3;

    @NonNull
    public final LinearLayout conditionLayout1;

    @NonNull
    public final ConditionPackLinearLayout conditionLayout2;

    @NonNull
    public final TextView conditionLayout3;

    @NonNull
    public final LinearLayout conditionLayout4;

    @NonNull
    public final ConditionPreferentialLinearLayout conditionLayout5;

    @NonNull
    public final Button btnSetting;

    @Bindable
    public CarSearchViewModel mModel;

    public ConditionSelectBinding(DataBindingComponent dataBindingComponent, View view, Button button, Button button2, Button button3, LinearLayout linearLayout, ConditionPackLinearLayout conditionPackLinearLayout, TextView textView, LinearLayout linearLayout2, ConditionPreferentialLinearLayout conditionPreferentialLinearLayout, Button button4) {
        // The last argument tells ViewDataBinding how many local observable fields this binding
        // tracks.
        super((Object) dataBindingComponent, view, 9);
        this.btnCondition1 = button;
        this.btnCondition2 = button2;
        this.btnCondition3 = button3;
        this.conditionLayout1 = linearLayout;
        this.conditionLayout2 = conditionPackLinearLayout;
        this.conditionLayout3 = textView;
        this.conditionLayout4 = linearLayout2;
        this.conditionLayout5 = conditionPreferentialLinearLayout;
        this.btnSetting = button4;
    }

    /**
     * Returns null until a subclass has stored a model.
     */
    @Nullable
    public CarSearchViewModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable CarSearchViewModel carSearchViewModel);
}
