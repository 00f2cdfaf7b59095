/*
 * Fills this layout from data: each call to setList removes all current child views, then inflates
 * one data-bound row per PackInfo, in list order, sets the item on it and adds its root view.
 * Calling it again replaces the rows rather than appending, and an empty list leaves the layout
 * empty.
 */
package jp.co.velsalio.tcarapps.selectCondition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.List;

import unnamed.ConditionPackBinding;
import unnamed.PackInfo;

/**
 * パック情報レイアウトクラス
 */
public final class ConditionPackLinearLayout extends LinearLayout {

    /**
     * The two-argument constructor is the one used when this view is inflated from an XML layout.
     */
    public ConditionPackLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * パック情報設定
     *
     * @param packInfoList PackInfo
     */
    public final void setList(@NonNull List<PackInfo> packInfoList) {
        removeAllViews();
        for (PackInfo packInfo : packInfoList) {
            ConditionPackBinding binding = ConditionPackBinding.inflate(
                    LayoutInflater.from(getContext()));
            binding.setItem(packInfo);
            addView(binding.getRoot());
        }
    }
}
