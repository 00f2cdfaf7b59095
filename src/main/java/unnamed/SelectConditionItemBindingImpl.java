/*
 * Data binding for one selectable pack row: a name text, a check box, a recommend button and a
 * clickable row view, all driven by a PackInfo item. setItem registers the item as observed local
 * field 0 and sets dirty bit 1. onFieldChange maps item changes to bit 1 for all properties and
 * bit 2 for property 27. invalidateAll sets bit 4. executeBindings takes and clears these bits
 * under the lock, then updates the views and installs the listeners. User input flows back through
 * CheckedListener into item.checked and through handleCheckedChange, which keeps at most one pack
 * selected in the fragment's view model.
 */
package unnamed;

import jp.co.velsalio.tcarapps.R;
import kotlin.jvm.internal.Intrinsics;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.selectCondition.SelectConditionFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.PlanPackDto;

public final class SelectConditionItemBindingImpl extends ConditionPackBinding implements ClickDispatcher.ClickHandler, CheckedChangeListener.Listener {
    public final CheckedListener checkedBindingListener;
    /**
     * Bit 1 means the item changed as a whole, bit 2 means its checked property changed, and bit 4
     * asks for a full rebind including listeners. The initial -1 is replaced with 4 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags;
    public final ClickDispatcher recommendClickListener;
    public final ClickDispatcher viewClickListener;

    /**
     * Sends two extra view ids to slots 5 and 6 of the bound-views array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    public final CheckedChangeListener compoundChangeListener;
    public final View rootView;

    /** Writes the check box state back into the bound item. */
    public final class CheckedListener implements InverseBindingListener {
        public CheckedListener() {
        }

        @Override
        public final void onChange() {
            // Reads the box after a toggle and stores it in item.checked, then notifies property
            // 27. onFieldChange turns that into bit 2, so the next pass sets the box to the value
            // it already shows.
            ConditionPackBinding binding = SelectConditionItemBindingImpl.this;
            boolean isChecked = binding.checkBox.isChecked();
            PackInfo packInfo = binding.item;
            // With no item bound, the new state is dropped.
            if (packInfo != null) {
                packInfo.checked = isChecked;
                packInfo.notifyPropertyChanged(27);
            }
        }
    }

    static {
        viewIdsMap.put(R.id.pack_item_root_data_view, 5);
        viewIdsMap.put(R.id.pack_item_right_wall, 6);
    }

    public SelectConditionItemBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // 7 is the number of view slots mapBindings collects, matching indices 0 to 6 that the
        // private constructor reads.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewIdsMap));
    }

    @Override
    public final void handleCheckedChange(CompoundButton compoundButton) {
        SelectConditionFragment selectConditionFragment;
        PackInfo packInfo = this.item;
        // Requires both an item and its fragment; without either, the change is ignored.
        if (!(packInfo == null || (selectConditionFragment = packInfo.fragment) == null)) {
            Intrinsics.checkNotNullParameter(compoundButton, "view");
            // Acts only when the box differs from item.checked. A setChecked from executeBindings
            // copies the item's value, so it is ignored here.
            if (((CheckBox) compoundButton).isChecked() != packInfo.checked) {
                // Choosing a different pack unchecks the previous one and records the new one. For
                // example, with A selected, checking B sets A.checked false and selectedPack to B.
                if (!Intrinsics.areEqual(selectConditionFragment.getViewModel().selectedPack, packInfo)) {
                    if (selectConditionFragment.getViewModel().selectedPack != null) {
                        PackInfo packInfo2 = selectConditionFragment.getViewModel().selectedPack;
                        if (packInfo2 != null) {
                            packInfo2.checked = false;
                            packInfo2.notifyPropertyChanged(27);
                        }
                    }
                    selectConditionFragment.getViewModel().selectedPack = packInfo;
                    return;
                }
                // Toggling the pack that is already selected clears the selection.
                selectConditionFragment.getViewModel().selectedPack = null;
            }
        }
    }

    @Override
    public final void handleClick(int id) {
        CommonBaseActivity commonBaseActivity;
        PlanPackDto planPackDto;
        SelectConditionFragment selectConditionFragment;
        // Id 1 belongs to the listener attached to the row view, and toggles the check box, which
        // in turn fires the checked-change path.
        if (id == 1) {
            PackInfo packInfo = this.item;
            if (packInfo != null && (selectConditionFragment = packInfo.fragment) != null) {
                CompoundButton compoundButton = this.checkBox;
                Intrinsics.checkNotNullParameter(compoundButton, "view");
                compoundButton.setChecked(!compoundButton.isChecked());
            }
        } else if (id == 3) {
            PackInfo packInfo2 = this.item;
            // Opens the recommend URL only when the item has both an activity and a plan pack.
            if (!(packInfo2 == null || (commonBaseActivity = packInfo2.activity) == null || (planPackDto = packInfo2.planPack) == null)) {
                commonBaseActivity.openUrl(planPackDto.getRecommendPackUrl());
            }
        }
    }

    private SelectConditionItemBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] boundViews) {
        // Slots 2, 3 and 4 become the parent's checkBox, nameText and recommendButton. Slot 0 is
        // the layout root, and slot 1 is the row view used for clicks.
        super(view, (Button) boundViews[4], (CheckBox) boundViews[2], (TextView) boundViews[3], dataBindingComponent);
        this.checkedBindingListener = new CheckedListener();
        this.dirtyFlags = -1;
        View view6 = (View) boundViews[6];
        View view5 = (View) boundViews[5];
        this.recommendButton.setTag(null);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        View itemView = (View) boundViews[1];
        this.rootView = itemView;
        itemView.setTag(null);
        this.checkBox.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        this.viewClickListener = new ClickDispatcher(this, 3);
        this.recommendClickListener = new ClickDispatcher(this, 1);
        this.compoundChangeListener = new CheckedChangeListener(this);
        // Sets bit 4 so the first executeBindings fills the text and installs every listener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 alone. executeBindings tests with mask 5, so bit 4 still refreshes the
            // text and button state.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the item, local field 0, is observed; other ids are rejected.
        if (localFieldId != 0) {
            return false;
        }
        PackInfo packInfo = (PackInfo) object;
        // fieldId 0, data binding's id for all properties, sets bit 1. Id 27 (checked) sets bit 2.
        // Any other property is ignored.
        if (fieldId != 0) {
            if (fieldId != 27) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Only variable 24 is accepted. setItem notifies the same id.
        if (24 != variableId) {
            return false;
        }
        setItem((PackInfo) object);
        return true;
    }

    @Override
    public final void executeBindings() {
        boolean checked;
        long flags;
        long pendingFlags;
        boolean recommendEnabled;
        String text;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Copying and clearing the flags under the lock means changes that arrive during
            // binding schedule another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        PackInfo packInfo = this.item;
        long changedFlags = flags & 7;
        if (changedFlags != 0) {
            // Text and button state are recomputed only for bits 1 or 4. With no item they fall
            // back to null text and a disabled button.
            if ((flags & 5) == 0 || packInfo == null) {
                checked = false;
                text = null;
                recommendEnabled = false;
            } else {
                text = packInfo.getDisplayText();
                String recommendPackUrl = packInfo.planPack.getRecommendPackUrl();
                // A null or empty recommend URL leaves the recommend button disabled.
                if (!(recommendPackUrl == null || recommendPackUrl.length() == 0)) {
                    recommendEnabled = true;
                    checked = false;
                } else {
                    checked = false;
                    recommendEnabled = false;
                }
            }
            // Any of the three bits takes checked from the item. For example, flags of 2 after a
            // CheckedListener update resync the box.
            if (packInfo != null) {
                checked = packInfo.checked;
            }
            pendingFlags = flags;
        } else {
            pendingFlags = flags;
            text = null;
            recommendEnabled = false;
            checked = false;
        }
        if ((pendingFlags & 5) != 0) {
            this.recommendButton.setEnabled(recommendEnabled);
            TextViewBindingAdapter.setText(this.nameText, text);
        }
        // Listeners are attached only on a full invalidate, not on every item change.
        if ((pendingFlags & 4) != 0) {
            this.recommendButton.setOnClickListener(this.viewClickListener);
            this.rootView.setOnClickListener(this.recommendClickListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, this.compoundChangeListener, this.checkedBindingListener);
        }
        if (changedFlags != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
    }

    @Override
    public final void setItem(@Nullable PackInfo packInfo) {
        // Observes the new item as local field 0, so its property changes reach onFieldChange.
        updateRegistration(0, packInfo);
        this.item = packInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        // Schedules executeBindings to apply bit 1 for the new item.
        super.requestRebind();
    }
}
