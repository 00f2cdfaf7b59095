/*
 * Shows a list of partnership info entries as stacked child views: each setList call clears the
 * existing children, then inflates one PartnershipBaseBinding per entry, binds the entry to it and
 * appends its root, so the layout mirrors the last list passed.
 */
package jp.co.velsalio.tcarapps.stationServiceGuide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.List;

import unnamed.PartnershipBaseBinding;
import unnamed.PartnershipInfoHolder;

/**
 * 駅サービスガイド情報の表示専用レイアウト
 */
public final class ServiceGuideLinearLayout extends LinearLayout {

    /**
     * @param context 現在のアクティビティのコンテキスト
     * @param attrs 表示するserviceGuideLinearLayoutの詳細情報
     */
    public ServiceGuideLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 駅サービスガイド情報のリストをセットする。その後、リストの件数分だけインスタンスを生成して表示する。
     *
     * @param stationServiceGuideInfoModel 駅サービスガイド情報のリスト
     */
    public final void setList(final List<PartnershipInfoHolder> stationServiceGuideInfoModel) {

        // Clearing first keeps repeated calls from stacking rows; an empty list leaves no
        // children, and a null list throws NullPointerException in the loop.
        removeAllViews();

        for (final PartnershipInfoHolder info : stationServiceGuideInfoModel) {

            // Binding追加
            final PartnershipBaseBinding itemBinding = PartnershipBaseBinding.inflate(LayoutInflater.from(getContext()));
            itemBinding.setInfo(info);

            addView(itemBinding.getRoot());
        }
    }
}
