/*
 * Wraps a DateSettingListener as the picker's DateChangeListener, forwarding each per-day accept
 * check together with the end-date dialog, so one listener can tell which dialog is asking.
 */
package jp.co.velsalio.tcarapps.common.view.dialog;

import org.jetbrains.annotations.NotNull;

import java.util.Calendar;

/**
 * 親フラグメントのリスナーを子フラグメントのリスナーに変換
 */
public final class EndDateListenerAdapter implements DateDialogConfig.DateChangeListener {
    public final DateDialogFragment.DateSettingListener listener;
    public final EndDateSettingDialogFragment fragment;

    @Override
    public boolean accept(@NotNull Calendar day) {
        // The cast only widens; the listener's answer is returned unchanged as the picker's
        // result.
        return this.listener.acceptDate((DateDialogFragment)this.fragment, day);
    }

    /**
     * コンストラクタ
     *
     * @param listener リスナー
     * @param fragment ダイアログフラグメント
     */
    public EndDateListenerAdapter(@NotNull DateDialogFragment.DateSettingListener listener, @NotNull EndDateSettingDialogFragment fragment) {
        super();
        this.listener = listener;
        this.fragment = fragment;
    }
}
