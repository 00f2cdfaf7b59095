/*
 * Renders in-use reservations as stacked child views: setList removes the previous children and
 * bindings, then for each ReserveConfirmItem inflates a UsingReserveItemBinding, passes the item
 * to setItem and appends its root. After setList, childBindingList mirrors the added views in
 * order.
 */
package jp.co.velsalio.tcarapps.carControl.usingCar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReserveConfirmItem;
import unnamed.UsingReserveItemBinding;

/**
 * 使用中予約一覧を表示するLinearLayout
 */
public final class UsingReserveLinearLayout extends LinearLayout {

    public final ArrayList<UsingReserveItemBinding> childBindingList = new ArrayList<>();

    public ArrayList<UsingReserveItemBinding> getChildBindingList() {
        return childBindingList;
    }

    public UsingReserveLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(@NonNull List<ReserveConfirmItem> list) {
        // Clearing both first keeps bindings and views aligned on each call, and an empty list
        // leaves no children.
        childBindingList.clear();
        removeAllViews();

        for (ReserveConfirmItem item : list) {
            UsingReserveItemBinding binding = UsingReserveItemBinding.inflate(
                    LayoutInflater.from(getContext()));
            binding.setItem(item);
            addView(binding.getRoot());
            childBindingList.add(binding);
        }
    }
}
