/*
 * Renders returned reservations as stacked child views: setList removes the old children and
 * bindings, then for each ActivityFlags entry inflates a ReturnedReserveItemBinding, passes the
 * entry to setReserveInfo and appends its root. After setList, childBindingList holds the bindings
 * in the order their views were added.
 */
package jp.co.velsalio.tcarapps.carControl.usingCar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityFlags;
import unnamed.ReturnedReserveItemBinding;

/**
 * 返却済予約一覧を表示するLinearLayout
 */
public final class ReturnedReserveLinearLayout extends LinearLayout {

    public final ArrayList<ReturnedReserveItemBinding> childBindingList = new ArrayList<>();

    public ArrayList<ReturnedReserveItemBinding> getChildBindingList() {
        return childBindingList;
    }

    public ReturnedReserveLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(@NonNull List<ActivityFlags> list) {
        // Clearing both collections first stops repeated calls from stacking duplicate rows, and
        // an empty list leaves the layout empty.
        childBindingList.clear();
        removeAllViews();

        for (ActivityFlags flags : list) {
            ReturnedReserveItemBinding binding = ReturnedReserveItemBinding.inflate(
                    LayoutInflater.from(getContext()));
            binding.setReserveInfo(flags);
            addView(binding.getRoot());
            childBindingList.add(binding);
        }
    }
}
