/*
 * Shows filter item view models as rows: setList clears every existing child view and, for each
 * view model in list order, inflates an ItemBindingBase, sets the view model as its item and adds
 * the root view. A second call replaces the rows, and an empty list leaves the layout with no
 * children.
 */
package jp.co.velsalio.tcarapps.selectCondition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.List;

import unnamed.ItemBindingBase;
import unnamed.PreferentialFilterItemViewModel;

/**
 * 割引情報レイアウトクラス
 */
public final class ConditionPreferentialLinearLayout extends LinearLayout {

    public ConditionPreferentialLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 割引情報を設定
     *
     * @param preferentialInfoList PreferentialInfo
     */
    public final void setList(@NonNull List<PreferentialFilterItemViewModel> preferentialInfoList) {

        removeAllViews();

        for (PreferentialFilterItemViewModel preferentialInfo : preferentialInfoList) {
            ItemBindingBase binding = ItemBindingBase.inflate(LayoutInflater.from(getContext()));
            binding.setItem(preferentialInfo);

            addView(binding.getRoot());
        }
    }
}
