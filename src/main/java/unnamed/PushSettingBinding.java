/*
 * Binds a RegistPushSettingFragment to a layout whose action view opens the system app-details
 * screen for this app. setFragment stores the fragment and requests a rebind. executeBindings
 * attaches the click listener only on full invalidation, because the handler reads the fragment
 * when the click happens rather than at bind time. Clicks travel from the action view through
 * ClickDispatcher to handleClick.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.setting.RegistPushSettingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PushSettingBinding extends RegistPushSettingBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final ClickDispatcher clickCallback;

    static {
        viewIdMap.put(R.id.warning_icon_view, 3);
        viewIdMap.put(R.id.open_smartphone_settings_button, 4);
    }

    public PushSettingBinding(@NonNull final View view, @Nullable final DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap));
    }

    private PushSettingBinding(final DataBindingComponent component, final View view, final Object[] mapBindings) {
        super(component, view, (Button) mapBindings[2], (ConstraintLayout) mapBindings[1]);
        final ImageView imageView = (ImageView) mapBindings[4];
        final TextView textView = (TextView) mapBindings[3];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.gpsSettingActionView.setTag(null);
        this.locationSuggestView.setTag(null);
        this.setRootTag(view);
        // Click id 1 comes back to handleClick, which does not read it.
        this.clickCallback = new ClickDispatcher(this, 1);
        // Called after clickCallback is assigned, so the scheduled rebind has a listener to
        // attach.
        this.invalidateAll();
    }

    @Override
    public final void handleClick(final int n) {
        final RegistPushSettingFragment fragment = this.fragment;
        // With no fragment bound, the click is ignored.
        if (fragment != null) {
            final Intent intent = new Intent();
            // The package: URI set below makes the settings screen open on this app's own entry.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            Context activity;
            // An unset activity throws UninitializedPropertyAccessException naming commonActivity,
            // not a NullPointerException.
            if ((activity = fragment.activity) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commonActivity");
                throw null;
            }
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            // NEW_TASK runs the settings screen in its own task, and NO_HISTORY keeps it off the
            // back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // The activity is read again rather than reused from above, so it is checked a second
            // time before starting.
            if ((activity = fragment.activity) != null) {
                activity.startActivity(intent);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("commonActivity");
            throw null;
        }
    }

    @Override
    public final void setFragment(@Nullable final RegistPushSettingFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 0x1 triggers a rebind, though executeBindings acts on nothing for this bit
            // alone.
            this.dirtyFlags |= 0x1L;
        }
        // 11 is the variable id that setVariable routes to this method.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only full invalidation (0x2) attaches the listener. A fragment change needs no view
        // update, because handleClick reads the field on each click.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.gpsSettingActionView.setOnClickListener(this.clickCallback);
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
            // Sets exactly 0x2, the one bit executeBindings acts on.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (11 == n) {
            this.setFragment((RegistPushSettingFragment) o);
        } else {
            b = false;
        }
        return b;
    }}
