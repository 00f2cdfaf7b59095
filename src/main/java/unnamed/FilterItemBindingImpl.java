/*
 * Data-binds one preferential-filter row: a title, a checkbox and a detail button bound to a
 * PreferentialFilterItemViewModel. Changes arrive through setItem or through property callbacks in
 * onFieldChange, which set bits in dirtyFlags and request a rebind. executeBindings then pushes
 * only the parts those bits mark into the views. User input flows back through handleClick,
 * through handleCheckedChange, which keeps one filter selected per SelectConditionFragment view
 * model, and through the inverse listener, which writes the checkbox state into item.enabled. The
 * listeners are attached once, on the first full bind.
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
import jp.co.velsalio.tcpapps.logic.json.impl.PreferentialFilterDto;

public final class FilterItemBindingImpl extends ItemBindingBase implements CheckedChangeListener.Listener, ClickDispatcher.ClickHandler {

    /**
     * Dispatcher id 3, routed back to handleClick to open the filter's detail URL.
     */
    @Nullable
    public final ClickDispatcher detailClickListener;
    @Nullable
    public final CheckedChangeListener checkedListener;
    /**
     * Inverse half of the two-way checked binding: it copies the box state into item.enabled and
     * fires property 29, which returns through onFieldChange as dirty bit 0x2.
     */
    public final InverseBindingListener enabledFlag;
    /**
     * Dispatcher id 1, attached to the whole row so a tap anywhere toggles the checkbox.
     */
    @Nullable
    public final ClickDispatcher toggleClickListener;
    @NonNull
    public final View rootView;
    /**
     * Bit 0x1 means the item was replaced or all its properties changed, 0x2 means its enabled
     * property (29) changed, and 0x4 means a full bind that also attaches listeners; all reads and
     * writes happen under this object's lock.
     */
    public long dirtyFlags;

    /**
     * Views found by id into binding slots 5 and 6; they are looked up but never bound.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        (viewIds = new SparseIntArray()).put(R.id.filter_item_root_data_view, 5);
        FilterItemBindingImpl.viewIds.put(R.id.rightWall, 6);
    }

    public FilterItemBindingImpl(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, bindingViews(dataBindingComponent, view));
    }

    /**
     * Slots from mapBindings: 0 is the layout root, 1 is the clickable row, 2 is the checkbox, 3
     * is the title and 4 is the detail button.
     */
    private FilterItemBindingImpl(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindingViews) {
        super(view, (Button) bindingViews[4], (CheckBox) bindingViews[2], (TextView) bindingViews[3], dataBindingComponent);
        // Replaced right away by invalidateAll, which narrows the flags to the full-bind bit 4.
        this.dirtyFlags = -1L;
        final View view2 = (View) bindingViews[6];
        final View view3 = (View) bindingViews[5];
        this.button.setTag((Object) null);
        this.checkBox.setTag((Object) null);
        ((ConstraintLayout) bindingViews[0]).setTag((Object) null);
        (this.rootView = (View) bindingViews[1]).setTag((Object) null);
        this.title.setTag((Object) null);
        this.setRootTag(view);
        this.enabledFlag = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final boolean checked = FilterItemBindingImpl.this.checkBox.isChecked();
                final PreferentialFilterItemViewModel item = FilterItemBindingImpl.this.item;
                if (item != null) {
                    item.enabled = checked;
                    item.notifyPropertyChanged(29);
                }
            }
        };
        this.checkedListener = new CheckedChangeListener(this);
        this.detailClickListener = new ClickDispatcher(this, 3);
        this.toggleClickListener = new ClickDispatcher(this, 1);
        this.invalidateAll();
    }

    private static Object[] bindingViews(final DataBindingComponent dataBindingComponent, final View view) {
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, FilterItemBindingImpl.viewIds);
    }

    /**
     * Id 1 toggles the checkbox and id 3 opens the detail URL; each path does nothing when the
     * item, its fragment or activity, or its DTO is null.
     */
    @Override
    public final void handleClick(final int n) {
        int n2 = 0;
        if (n != 1) {
            if (n == 3) {
                final PreferentialFilterItemViewModel item = this.item;
                if (item != null) {
                    final CommonBaseActivity activity = item.activity;
                    if (activity != null) {
                        final PreferentialFilterDto preferentialFilter = item.preferentialFilter;
                        if (preferentialFilter != null) {
                            activity.openUrl(preferentialFilter.getDetailUrl());
                        }
                    }
                }
            }
        }
        else {
            final PreferentialFilterItemViewModel item2 = this.item;
            if (item2 != null && item2.selectConditionFragment != null) {
                final CheckBox checkBox = this.checkBox;
                Intrinsics.checkNotNullParameter(checkBox, "view");
                // n2 becomes 1 only when the box is unchecked, so setChecked inverts the state,
                // and that change then runs through handleCheckedChange and the inverse listener.
                if (!checkBox.isChecked()) {
                    n2 = 1;
                }
                checkBox.setChecked((boolean)(n2 != 0));
            }
        }
    }

    @Override
    public final void handleCheckedChange(final CompoundButton compoundButton) {
        final PreferentialFilterItemViewModel item = this.item;
        if (item == null) {
            return;
        }
        final SelectConditionFragment fragment = item.selectConditionFragment;
        if (fragment == null) {
            return;
        }
        Intrinsics.checkNotNullParameter(compoundButton, "view");
        final boolean checked = ((CheckBox)compoundButton).isChecked();
        // An equal state means the model already holds this value, for example when
        // executeBindings set the box from item.enabled, so the selection is left alone.
        if (checked == item.enabled) {
            return;
        }
        // only one filter can be selected at a time
        if (Intrinsics.areEqual(fragment.getViewModel().selectedFilter, item)) {
            // Toggling the item that is already selected clears the selection.
            fragment.getViewModel().selectedFilter = null;
        }
        else {
            if (fragment.getViewModel().selectedFilter != null) {
                // The previously selected item is switched off and notified, so its own row
                // binding unchecks its box.
                final PreferentialFilterItemViewModel b = fragment.getViewModel().selectedFilter;
                if (b != null) {
                    b.enabled = false;
                    b.notifyPropertyChanged(29);
                }
            }
            fragment.getViewModel().selectedFilter = item;
        }
    }

    @Override
    public final void setItem(@Nullable final PreferentialFilterItemViewModel item) {
        // Slot 0 makes property changes on the item arrive in onFieldChange with n == 0.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 24 is the item variable id, the same one setVariable accepts.
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives during
            // binding marks new work instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PreferentialFilterItemViewModel item = this.item;
        // n is nonzero for any of the three bits, so the checked state is rebound on every kind of
        // change.
        final long n = dirtyFlags & 0x7L;
        boolean b = false;
        String displayName = null;
        boolean enabled;
        if (n != 0L) {
            enabled = item != null ? item.enabled : false;
            if ((dirtyFlags & 0x5L) != 0x0L && item != null) {
                final String detailUrl = item.preferentialFilter.getDetailUrl();
                if (detailUrl == null || detailUrl.length() == 0) {
                    b = true;
                }
                // b is true only when the URL is non-empty: with "" it first becomes true, then
                // flips to false, and the button is disabled.
                b ^= true;
                final PreferentialFilterDto preferentialFilter = item.preferentialFilter;
                final String displayName2 = preferentialFilter.getDisplayName();
                // A null or empty display name is bound as "" instead.
                displayName = displayName2 != null && displayName2.length() != 0 ? preferentialFilter.getDisplayName() : "";
                Intrinsics.checkNotNull(displayName);
            }
        }
        else {
            enabled = false;
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.button.setEnabled(b);
            TextViewBindingAdapter.setText(this.title, displayName);
        }
        // Listeners are attached only on the full bind (bit 0x4), which happens once after
        // construction unless invalidateAll runs again.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.button.setOnClickListener(this.detailClickListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, this.checkedListener, this.enabledFlag);
            this.rootView.setOnClickListener(this.toggleClickListener);
        }
        if (n != 0L) {
            // This runs after the listeners are attached, so the resulting change callback reaches
            // handleCheckedChange, which ignores it because checked equals item.enabled.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, enabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only slot 0, the item, is observed; property 0 means all properties and sets 0x1,
        // property 29 sets 0x2, and any other property returns false so no rebind is requested.
        if (n != 0) {
            return false;
        }
        final PreferentialFilterItemViewModel item = (PreferentialFilterItemViewModel)o;
        if (n2 != 0) {
            Label_0061: {
                if (n2 == 29) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        break Label_0061;
                    }
                }
                return false;
            }
            return true;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Any variable id other than 24 is rejected with false.
        if (24 != n) {
            b = false;
        }
        else {
            this.setItem((PreferentialFilterItemViewModel)o);
        }
        return b;
    }
}
