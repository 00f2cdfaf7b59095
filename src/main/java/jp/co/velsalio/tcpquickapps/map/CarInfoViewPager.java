/*
 * Horizontal pager for map car information whose setList replaces the whole page set, dropping the
 * current child views and installing a fresh CarInfoPagerAdapter built from the given list on each
 * call.
 */
package jp.co.velsalio.tcpquickapps.map;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Map画面の車情報を表示する
 */
public final class CarInfoViewPager extends ViewPager {
    public CarInfoViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * リストのセット
     * @param list データ
     */
    public final void setList(List<CarInfoModel> list){
        removeAllViews();
        setAdapter((PagerAdapter) new CarInfoPagerAdapter(getContext() ,list));
    }
}
