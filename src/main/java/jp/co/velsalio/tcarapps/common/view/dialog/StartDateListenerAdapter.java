/*
 * Wraps a DateSettingListener as the picker's DateChangeListener, forwarding each per-day accept
 * check together with the start-date dialog, so one listener can tell which dialog is asking.
 */
package jp.co.velsalio.tcarapps.common.view.dialog;

import org.jetbrains.annotations.NotNull;

import java.util.Calendar;

/**
 * 親フラグメントのリスナーを子フラグメントのリスナーに変換
 */
public final class StartDateListenerAdapter implements DateDialogConfig.DateChangeListener {

    public final DateDialogFragment.DateSettingListener listener;

    public final StartDateSettingDialogFragment fragment;

    @Override
    public boolean accept(@NotNull Calendar day) {
        // No cast is needed since the start dialog already extends DateDialogFragment; the answer
        // is returned unchanged.
        return this.listener.acceptDate(this.fragment, day);
    }

    /**
     * コンストラクタ
     *
     * @param listener リスナー
     * @param fragment ダイアログフラグメント
     */
    public StartDateListenerAdapter(@NotNull DateDialogFragment.DateSettingListener listener, @NotNull StartDateSettingDialogFragment fragment) {
        super();
        this.listener = listener;
        this.fragment = fragment;
    }
}
