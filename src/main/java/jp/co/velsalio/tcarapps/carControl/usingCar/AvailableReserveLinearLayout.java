/*
 * Renders the available-reservation items as stacked child views: setList drops any previous
 * children and bindings, then inflates one AbstractStationBinding per item, gives it the item
 * through setStationInfo and appends its root. After setList, childBindingList holds the bindings
 * in the same order as the added views.
 */
package jp.co.velsalio.tcarapps.carControl.usingCar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractStationBinding;
import unnamed.AvailableReserveItem;

/**
 * 使用可能予約一覧を表示するLinearLayout
 */
public final class AvailableReserveLinearLayout extends LinearLayout {

    public final ArrayList<AbstractStationBinding> childBindingList = new ArrayList<>();

    public AvailableReserveLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArrayList<AbstractStationBinding> getChildBindingList(){
        return childBindingList;
    }

    public void setList(@NonNull List<AvailableReserveItem> list){
        // Both the bindings and the views are cleared before rebuilding, so a repeated call does
        // not duplicate rows, and an empty list leaves the layout with no children.
        childBindingList.clear();
        removeAllViews();
        //データの数だけLayoutInflateして描画していく
        for(AvailableReserveItem item : list){
            AbstractStationBinding binding = AbstractStationBinding.inflate(
                    LayoutInflater.from(getContext()));
            binding.setStationInfo(item);
            addView(binding.getRoot());
            childBindingList.add(binding);
        }
    }
}
