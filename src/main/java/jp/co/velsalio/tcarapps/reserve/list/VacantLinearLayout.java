/*
 * Renders a list of VacantItem rows as child views. setList removes all existing children, then
 * inflates item_vacant_info for each item, binds the item and its vacantInfo, and appends the row.
 * Each call rebuilds the rows in list order, and an empty list leaves the layout empty.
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

import unnamed.ItemVacantInfoBinding;
import unnamed.VacantItem;

public final class VacantLinearLayout extends LinearLayout 
{
    public VacantLinearLayout(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
    }

    /**
     * ビューへのセット（とビュー更新）処理
     */
    public final void setList(List<VacantItem> vacantInfoModelList) 
    {
        Intrinsics.checkNotNullParameter(vacantInfoModelList, "vacantInfoModelList");
        // Removing old rows first keeps repeated calls from stacking duplicates.
        this.removeAllViews();

        for (VacantItem model : vacantInfoModelList) 
        {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            int classInit = ItemVacantInfoBinding.classInit;
            // Inflated without a parent and not attached, so addView applies this LinearLayout's
            // default layout params to the row.
            ItemVacantInfoBinding itemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_vacant_info,
                    null,
                    false,
                    DataBindingUtil.getDefaultComponent()
            );
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
            itemBinding.setModel(model);
            itemBinding.setVacantInfo(model.vacantInfo);
            View rootView = itemBinding.getRoot();
            this.addView(rootView);
        }
    }
}
