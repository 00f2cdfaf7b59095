/*
 * Base class for date dialogs, letting a subclass find a sibling fragment that decides whether a
 * given date is acceptable.
 */
package jp.co.velsalio.tcarapps.common.view.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import java.util.Calendar;

public abstract class DateDialogFragment extends DialogFragment {

    /**
     * ダイアログフラグメントを処理するインターフェース
     */
    public interface DateSettingListener {
        boolean acceptDate(@NotNull DateDialogFragment fragment, @NotNull Calendar calendar);
    }

    /**
     * 親フラグメントマネージャーのフラグメントからDialog用イベント処理を行うListenerを探し出す
     *
     * @return DateSettingListener
     */
    public final DateSettingListener findListener() {
        // Searches the parent fragment manager's fragments in list order and returns the first
        // that implements DateSettingListener; returns null when none does or the list is empty.
        for (Fragment fragment : this.getParentFragmentManager().getFragments()) {
            if (fragment instanceof DateDialogFragment.DateSettingListener) {
                return (DateDialogFragment.DateSettingListener) fragment;
            }
        }
        return null;
    }
}
