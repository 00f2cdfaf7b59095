/*
 * Builds a horizontal timetable row from a flat list of slot records. The row starts with a thin
 * vertical line, followed by one HourBoxView per consecutive group of records. Each group holds as
 * many records as HourBoxView.TimeSlot has values. Every box gets an equal share of the row's
 * width, and each call rebuilds the row from scratch.
 */
package jp.co.velsalio.tcarapps.common.view.timetable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcpapps.logic.json.impl.TimetableInfoDto;

/*=======================================================================*/
/**
 * タイムテーブル用View
 * クラス機能概要：タイムテーブル用View
 */
/*=======================================================================*/
public final class TimetableView extends LinearLayout  {

    /*=======================================================================*/
    /**
     * コンストラクタ
     * メソッド機能概要：コンストラクタ
     * @param context コンテキスト
     * @param attrs 属性値
     */
    /*=======================================================================*/
    public TimetableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Children are laid out left to right: the leading line first, then the hour boxes in list
        // order.
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /*=======================================================================*/
    /**
     * タイムテーブルの表示設定
     * メソッド機能概要：タイムテーブルの表示設定
     * @param infoList リスト
     */
    /*=======================================================================*/
    public void setTimetableInfo(@Nullable List <? extends TimetableInfoDto> infoList) {
        // Clears the previous boxes so repeated calls replace the row instead of appending to it.
        // A null list leaves the row empty.
        removeAllViews();
        if (null != infoList) {

            Context context = getContext();

            View lineView = new View(context, null);
            // Both dimensions are rounded up to whole pixels before being used as layout sizes.
            int width = (int) (float) Math.ceil(lineView.getContext().getResources().getDimension(R.dimen.vertical_line_width));
            int height = (int) (float) Math.ceil(lineView.getContext().getResources().getDimension(R.dimen.vertical_line_height));

            lineView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            lineView.setBackgroundColor(lineView.getContext().getColor(R.color.vertical_line_color));

            addView(lineView);

            // For an empty list, last is -1, so only the leading line is added.
            final int last = infoList.size() - 1;
            // Group size equals the number of TimeSlot values. For example, with 4 slots and a
            // list of 12 records, i takes 0, 4 and 8, giving three boxes covering records 0–3, 4–7
            // and 8–11.
            final int step = HourBoxView.TimeSlot.values().length;
            if (step <= 0) {
                throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
            }
            for (int i = 0; i <= last; i += step) {
                HourBoxView hourBoxView = new HourBoxView(getContext(), null);
                // Width 0 with weight 1 makes every hour box take an equal share of the remaining
                // row width.
                LinearLayout.LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                hourBoxView.setLayoutParams(lp);

                // The list size must be a multiple of the group size. A partial final group makes
                // subList reach past the end and throw IndexOutOfBoundsException.
                hourBoxView.setHourInfoList(infoList.subList(i, i + HourBoxView.TimeSlot.values().length));

                addView(hourBoxView);
            }
        }
    }
}
