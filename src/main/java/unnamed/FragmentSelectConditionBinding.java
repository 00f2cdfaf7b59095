/*
 * Binds CarSearchViewModel to the condition screen. setModel sets bit 0x200, and nine LiveData are
 * observed in local fields 0 to 8; through onFieldChange a new value in a field sets bit 1<<slot.
 * executeBindings does not look at which bits are set: it clears the flags, re-registers all nine
 * LiveData and rewrites every view on every pass. The root stays INVISIBLE until isLoaded is true.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.List;

import jp.co.velsalio.tcarapps.selectCondition.ConditionPackLinearLayout;
import jp.co.velsalio.tcarapps.selectCondition.ConditionPreferentialLinearLayout;

/**
 * Binding of the condition screen (fragment_select_condition): the three condition buttons show the
 * chosen class, capacity and model; the plan/pack and preferential lists follow the view model.
 */
public final class FragmentSelectConditionBinding extends ConditionSelectBinding {
    /** Bits 0x1..0x100: the observed LiveData of slots 0..8; 0x200 the model; 0x400 all. */
    public long mDirtyFlags = -1L;

    public FragmentSelectConditionBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        // 10 slots: 0 the root, 1 to 3 the condition buttons, 4 to 8 the five condition layouts
        // (slot 6 a TextView), 9 the setting button.
        this(component, view, mapBindings(component, view, 10, null, null));
    }

    private FragmentSelectConditionBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Button) bindings[1], (Button) bindings[2], (Button) bindings[3], (LinearLayout) bindings[4],
                (ConditionPackLinearLayout) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[7],
                (ConditionPreferentialLinearLayout) bindings[8], (Button) bindings[9]);
        ((View) bindings[0]).setTag(null);
        btnCondition1.setTag(null);
        btnCondition2.setTag(null);
        btnCondition3.setTag(null);
        conditionLayout1.setTag(null);
        conditionLayout2.setTag(null);
        conditionLayout3.setTag(null);
        conditionLayout4.setTag(null);
        conditionLayout5.setTag(null);
        btnSetting.setTag(null);
        setRootTag(view);
        // Marks the binding pending so the first pass fills every view; btnSetting is tagged but
        // never bound.
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable CarSearchViewModel model) {
        this.mModel = model;
        synchronized (this) {
            // 0x200 only makes the binding pending; executeBindings rebinds everything whichever
            // bit is set.
            mDirtyFlags |= 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 24 is this layout's model variable id; other ids return false.
        if (variableId == 24) {
            setModel((CarSearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a new value (fieldId 0) from slots 0 to 8 counts; e.g. a change in carModelText
        // (slot 6) sets 0x40.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 8) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Re-registering on each pass moves the observer to the current model's LiveData and removes
     * it for a null model. The result is null when either the LiveData or its value is missing.
     */
    private <T> T observe(int slot, LiveData<T> liveData) {
        updateLiveDataRegistration(slot, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because every view is rewritten below.
            mDirtyFlags = 0L;
        }
        CarSearchViewModel model = this.mModel;
        // Slot numbers must stay within onFieldChange's range 0 to 8; slot 7 is isReady and slot 8
        // selectionList.
        Boolean loaded = observe(0, model != null ? model.isLoaded : null);
        Boolean hasPacks = observe(1, model != null ? model.hasPlanPacks : null);
        List<PackInfo> packs = observe(2, model != null ? model.classItems : null);
        String packText = observe(3, model != null ? model.classText : null);
        String classText = observe(4, model != null ? model.carClassText : null);
        String capacityText = observe(5, model != null ? model.rideCapacityText : null);
        String modelText = observe(6, model != null ? model.carModelText : null);
        Boolean hasFilters = observe(7, model != null ? model.isReady : null);
        List<PreferentialFilterItemViewModel> filters = observe(8, model != null ? model.selectionList : null);

        // INVISIBLE rather than GONE keeps the root's layout size while the model loads; a null
        // isLoaded hides it.
        getRoot().setVisibility(safeUnbox(loaded) ? View.VISIBLE : View.INVISIBLE);
        // Null texts clear the buttons.
        TextViewBindingAdapter.setText(btnCondition1, classText);
        TextViewBindingAdapter.setText(btnCondition2, capacityText);
        TextViewBindingAdapter.setText(btnCondition3, modelText);
        conditionLayout1.setVisibility(safeUnbox(hasPacks) ? View.VISIBLE : View.GONE);
        // A null list leaves the previous rows in place; an empty list is passed on.
        if (packs != null) {
            conditionLayout2.setList(packs);
        }
        TextViewBindingAdapter.setText(conditionLayout3, packText);
        conditionLayout4.setVisibility(safeUnbox(hasFilters) ? View.VISIBLE : View.GONE);
        if (filters != null) {
            conditionLayout5.setList(filters);
        }
    }
}
