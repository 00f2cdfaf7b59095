/*
 * A LinearLayout that shows one data-bound row per ReturnedReserveItem. Every row is rebuilt from
 * scratch on each setList call.
 */
package jp.co.velsalio.tcpquickapps.carControl.usingCar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ItemReturnedReserveBinding;

public final class ReturnedReserveLinearLayout extends LinearLayout {
    /**
     * This context-and-attributes constructor is the one used when the view is inflated from XML.
     */
    public ReturnedReserveLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setList(List<ReturnedReserveItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Old rows are dropped before new ones are added, so lists never pile up. An empty list
        // leaves no children.
        removeAllViews();
        for (ReturnedReserveItem item : list) {
            ItemReturnedReserveBinding itemBinding = ItemReturnedReserveBinding.inflate(LayoutInflater.from(getContext()));
            Intrinsics.checkNotNullExpressionValue(itemBinding, "ItemReturnedReserveBindi\u2026utInflater.from(context))");
            itemBinding.setItem(item);
            addView(itemBinding.getRoot());
        }
    }
}
