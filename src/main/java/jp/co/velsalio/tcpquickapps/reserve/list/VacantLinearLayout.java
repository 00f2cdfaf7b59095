/*
 * Renders vacancy rows without an adapter. setList removes every child view, then inflates one
 * ItemVacantInfoBinding for each VacantInfoItem in list order. It binds the item and the item's
 * own view model to that binding and appends the binding's root as a child.
 */
package jp.co.velsalio.tcpquickapps.reserve.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ItemVacantInfoBinding;
import unnamed.tl;

/**
 * 空車情報リスト表示レイアウト
 */
public final class VacantLinearLayout extends LinearLayout {

    /**
     * コンストラクタ
     * @param context インスタンス
     * @param attrs 引数
     */
    public VacantLinearLayout(Context context, @Nullable AttributeSet attrs) {
        // This two-argument form is the constructor that LayoutInflater calls when the layout is
        // declared in XML.
        super(context, attrs);
    }

    /**
     * リストのデータを設定する
     * @param vacantInfoModelList リストのアイテムデータ
     */
    public final void setList(@NotNull List<VacantInfoItem> vacantInfoModelList) {
        tl.d(vacantInfoModelList, "vacantInfoModelList");
        // Clearing first means each call replaces the rows instead of appending to them. An empty
        // list leaves the layout empty, and n items cost n fresh inflations with no view reuse.
        this.removeAllViews();
        Iterator iterator = vacantInfoModelList.iterator();

        while(iterator.hasNext()) {
            VacantInfoItem item = (VacantInfoItem) iterator.next();
            ItemVacantInfoBinding inflated = ItemVacantInfoBinding.inflate(LayoutInflater.from(this.getContext()));
            tl.b(inflated, "ItemVacantInfoBinding.in\u2026utInflater.from(context))");
            ItemVacantInfoBinding binding = inflated;
            binding.setItem(item);
            binding.setViewModel(item.getViewModel());
            this.addView(binding.getRoot());
        }

    }

}
