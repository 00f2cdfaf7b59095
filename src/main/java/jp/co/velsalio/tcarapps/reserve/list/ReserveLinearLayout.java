/*
 * Renders a list of ReserveItem rows as child views. setList removes every existing child, then
 * for each item inflates item_reserve_info through data binding, binds the item and its
 * reserveInfo, and appends the row's root. Rows appear in list order, and an empty list leaves the
 * layout empty.
 */
package jp.co.velsalio.tcarapps.reserve.list;

import jp.co.velsalio.tcarapps.R;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import unnamed.ItemReserveInfoBinding;
import unnamed.ReserveItem;

public final class ReserveLinearLayout extends LinearLayout 
{
    public ReserveLinearLayout(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
    }

    /**
     * ビューへのセット（とビュー更新）処理
     * 
     * @param reserveInfoList 予約情報モデルリスト
     */
    public final void setList(List<ReserveItem> reserveInfoList) 
    {

        Intrinsics.checkNotNullParameter(reserveInfoList, "reserveInfoList");
        // Clearing first makes repeated calls replace the rows instead of appending duplicates.
        this.removeAllViews();

        for (ReserveItem model : reserveInfoList) 
        {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            int classInit = ItemReserveInfoBinding.classInit;
            // The row is inflated with no parent and not attached. addView below therefore gives
            // it this LinearLayout's default layout params rather than the layout_ attributes of
            // the row's root element.
            ItemReserveInfoBinding itemBinding = DataBindingUtil.inflate(
                    inflater, 
                    R.layout.item_reserve_info,
                    null,
                    false, 
                    DataBindingUtil.getDefaultComponent()
            );
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
            itemBinding.setModel(model);
            // Each row is bound to both the item and the item's reservation.
            itemBinding.setReserveInfo(model.reserveInfo);
            View rootView = itemBinding.getRoot();
            this.addView(rootView);
        }
    }
}
