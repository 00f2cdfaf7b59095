/*
 * Shows an end date/time picker that back press and outside touches cannot dismiss. showEndDate
 * saves the Calendar under END_DATE in the arguments and adds the fragment by tag. onCreateDialog
 * reads it back, defaulting to now, builds a DateDialogConfig, applies an optional DAYS_MAX limit,
 * fills the items, and installs a filter backed by a sibling listener.
 */
package jp.co.velsalio.tcarapps.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import jp.co.velsalio.tcarapps.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.Calendar;

import unnamed.CompatUtil;
import kotlin.jvm.internal.Intrinsics;

/**
 * 終了時刻設定ダイアログ
 */
public final class EndDateSettingDialogFragment extends DateDialogFragment {
    public DateDialogConfig dialog;

    @NotNull
    public final DateDialogConfig requireDatePicker() {
        DateDialogConfig dialog = this.dialog;
        if (dialog == null) {
            // This call throws, so the throw null after it is not reached; requireDatePicker fails
            // this way until onCreateDialog stores the dialog.
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        return dialog;
    }

    /**
     * 表示開始
     *
     * @param manager フラグメントマネージャー
     * @param calendar 終了日時
     */
    public final void showEndDate(@NotNull FragmentManager manager, @NotNull Calendar calendar) {
        // Existing arguments are reused so keys put earlier, such as DAYS_MAX, are kept.
        Bundle args = this.getArguments();
        Bundle bundle;
        if (args != null) {
            bundle = args;
        } else {
            bundle = new Bundle();
        }

        Bundle b = bundle;
        b.putSerializable("END_DATE", calendar);
        this.setArguments(b);
        // commitAllowingStateLoss lets the add go through even after the host saved its state, at
        // the cost that the dialog may be missing if that state is later restored.
        manager.beginTransaction().add(this, "END_DATE_DIALOG_TAG").commitAllowingStateLoss();
    }

    /**
     * ダイアログ生成
     *
     * @param savedInstanceState セーブした情報
     * @return AlertDialog
     */
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        this.setCancelable(false);
        Calendar endDate = null;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            Bundle b = arguments;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                endDate = (Calendar) CompatUtil.getEndDate(b);
            } else {
                // Older API levels use the untyped getSerializable; a value of any other type is
                // treated as absent and the current time is used instead.
                Serializable serial = b.getSerializable("END_DATE");
                if (!(serial instanceof Calendar)) {
                    serial = null;
                }

                endDate = (Calendar)serial;
            }
        }

        Object date = endDate;
        if (endDate == null) {
            date = Calendar.getInstance();
        }

        Object companion = DateDialogConfig.Companion;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        Calendar calendar = (Calendar)date;
        Intrinsics.checkNotNull(calendar);
        String title = this.requireContext().getResources().getString(R.string.date_dialog_title_end);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        // The final flag is false here and true in the start-date dialog; the title comes from the
        // end-date string.
        this.dialog = new DateDialogConfig(context, calendar, title, false);
        this.requireDatePicker().setCanceledOnTouchOutside(false);
        Bundle daysArgs = this.getArguments();
        if (daysArgs != null) {
            Bundle args = daysArgs;
            // getInt returns 0 when the key is absent, so only an explicit -1 skips the limit; a
            // missing key passes 0 to setReservableDays.
            int days = args.getInt("DAYS_MAX");
            if (days != -1) {
                this.requireDatePicker().setReservableDays(days);
            }
        }

        // populateItems() runs again after the day limit is set, so the limit takes effect.
        this.requireDatePicker().populateItems();
        DateDialogConfig picker = this.requireDatePicker();
        DateDialogFragment.DateSettingListener listener = this.findListener();
        // With no listener among the sibling fragments, the filter is set to null.
        picker.setFilter(listener != null ? new EndDateListenerAdapter(listener, this) : null);
        return this.requireDatePicker();
    }


}
