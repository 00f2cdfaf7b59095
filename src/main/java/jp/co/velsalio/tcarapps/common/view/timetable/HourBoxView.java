/*
 * Shows one hour of a timetable as four boxes, one per quarter, under a title showing the hour.
 * The constructor inflates the layout into this view. setHourInfoList then fills the boxes in list
 * order and sets the title from the first entry's time.
 */
package jp.co.velsalio.tcarapps.common.view.timetable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Objects;

import jp.co.velsalio.tcpapps.logic.json.impl.TimetableInfoDto;

import unnamed.ReservationPrefs;
import unnamed.TimeBoxBinding;

public final class HourBoxView extends FrameLayout {

    /**
     * constructor.
     *
     * @param context 生成に利用するContext
     * @param attrs   属性
     */
    public HourBoxView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // The inflated layout is attached to this view as its child; requireNonNull makes a null
        // context fail before inflation.
        this.binding = TimeBoxBinding.inflate(LayoutInflater.from(Objects.requireNonNull(context)), this, true);
        this.timeFormatter = new ReservationPrefs(context);

        this.binding.executePendingBindings();
        // 先頭の枠は左線を出さない
        this.binding.firstBox.setShowLeftLine(false);
    }

    /**
     * 時間データをセットしてViewに設定を書き込む.
     *
     * @param hourInfoList 時間データ
     */
    public void setHourInfoList(final List<? extends TimetableInfoDto> hourInfoList) {
        Objects.requireNonNull(hourInfoList);

        // A list whose size is not the four TimeSlot values, such as three or five entries, is
        // ignored and leaves the boxes and title as they were.
        if (hourInfoList.size() != TimeSlot.values().length) {
            return;
        }

        // Indexes 0 to 3 map to the first through fourth box, matching ZERO, QUARTER, HALF and
        // THREE_QUARTERS; the first entry also supplies the title, formatted with the pattern HH.
        final TimetableInfoDto zeroTimeInfo = hourInfoList.get(0);
        this.binding.firstBox.setupView(zeroTimeInfo);

        final TimetableInfoDto firstQuarterInfo = hourInfoList.get(1);
        this.binding.secondBox.setupView(firstQuarterInfo);

        final TimetableInfoDto harfInfo = hourInfoList.get(2);
        this.binding.thirdBox.setupView(harfInfo);

        final TimetableInfoDto thirdQuarterInfo = hourInfoList.get(3);
        this.binding.fourthBox.setupView(thirdQuarterInfo);

        // 時を表示
        this.binding.titleView.setText(ReservationPrefs.Companion.formatDate("HH", zeroTimeInfo.getTm()));
    }

    /** データバインディング用クラス. */
    public final TimeBoxBinding binding;
    /** 時間整形用クラス. */
    public final ReservationPrefs timeFormatter;

    /** The quarter hours of an hour, one box each. */
    public enum TimeSlot {
        ZERO, QUARTER, HALF, THREE_QUARTERS
    }
}
