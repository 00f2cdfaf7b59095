/*
 * A LinearLayout that shows one data-bound row per UsingReserveItem. Each setList call rebuilds
 * all rows rather than updating views in place.
 */
package jp.co.velsalio.tcpquickapps.carControl.usingCar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ItemUsingReserveBinding;

public final class UsingReserveLinearLayout extends LinearLayout {
    /**
     * Used by layout inflation when this view appears in an XML layout.
     */
    public UsingReserveLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setList(List<UsingReserveItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Clearing first keeps only rows for the given list. An empty list results in no child
        // views.
        removeAllViews();
        for (UsingReserveItem item : list) {
            ItemUsingReserveBinding itemBinding = ItemUsingReserveBinding.inflate(LayoutInflater.from(getContext()));
            Intrinsics.checkNotNullExpressionValue(itemBinding, "ItemUsingReserveBinding.\u2026utInflater.from(context))");
            itemBinding.setItem(item);
            addView(itemBinding.getRoot());
        }
    }
}
