/*
 * Renders reservation rows without an adapter. setList removes every child view, then inflates one
 * ItemReserveInfoBinding for each ReserveInfoItem in list order. It binds the item and the item's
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

import unnamed.ItemReserveInfoBinding;
import unnamed.tl;

/**
 * 予約情報リスト表示レイアウト
 */
public final class ReserveLinearLayout extends LinearLayout {

    /**
     * コンストラクタ
     * @param context インスタンス
     * @param attrs 引数
     */
    public ReserveLinearLayout(Context context, @Nullable AttributeSet attrs) {
        // This two-argument form is the constructor that LayoutInflater calls when the layout is
        // declared in XML.
        super(context, attrs);
    }

    /**
     * リストのデータを設定する
     * @param reserveInfoList リストのアイテムデータ
     */
    public final void setList(@NotNull List<ReserveInfoItem> reserveInfoList) {
        tl.d(reserveInfoList, "reserveInfoList");
        // Clearing first means each call replaces the rows instead of appending to them. An empty
        // list leaves the layout empty, and n items cost n fresh inflations with no view reuse.
        this.removeAllViews();
        Iterator reserveInfoModel = reserveInfoList.iterator();

        while(reserveInfoModel.hasNext()) {
            ReserveInfoItem item = (ReserveInfoItem) reserveInfoModel.next();
            ItemReserveInfoBinding itemBinding = ItemReserveInfoBinding.inflate(LayoutInflater.from(this.getContext()));
            tl.b(itemBinding, "ItemReserveInfoBinding.i\u2026utInflater.from(context))");
            itemBinding.setItem(item);
            itemBinding.setViewModel(item.getViewModel());
            this.addView(itemBinding.getRoot());
        }

    }

}
