/*
 * Draws one cell of the timetable: a frame whose background colour shows whether a slot is free,
 * full or unavailable, with an optional icon and an optional dashed line down its left edge. The
 * dashed line is drawn in draw() after the normal children are drawn. showLeftLine controls
 * whether that line appears, and setShowLeftLine repaints the cell when it changes. setupView
 * reads the slot's status and flag and applies the colour and the icon visibility.
 */
package jp.co.velsalio.tcarapps.common.view.timetable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.TimetableInfoDto;

import unnamed.TimeBoxViewBinding;

/*=======================================================================*/
/**
 * タイムテーブル用 時間単位View
 * クラス機能概要：タイムテーブル用 時間単位View
 */
/*=======================================================================*/

public final class TimeBoxView extends FrameLayout {

    /**
     * Binding for the inflated cell layout; boxImage is the icon that setupView shows or hides.
     */
    @NonNull
    public final TimeBoxViewBinding binding;

    /**
     * Read by draw(). Assigning the field directly does not trigger a repaint; setShowLeftLine
     * does.
     */
    public boolean showLeftLine = true;
    /**
     * Length of one dash and of one gap, rounded up to whole pixels. It must be positive, or the
     * loop in draw() never advances.
     */
    public final float lineStep;
    public final Paint linePaint;

    /*=======================================================================*/
    /**
     * コンストラクタ
     * メソッド機能概要：コンストラクタ
     * @param context コンテキスト
     * @param attrs 属性値
     */
    /*=======================================================================*/
    public TimeBoxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // With attachToRoot true, the layout's views become children of this frame.
        binding = TimeBoxViewBinding.inflate(LayoutInflater.from(context), this, true);

        lineStep = (float) Math.ceil(context.getResources().getDimension(R.dimen.dashline_step));
        linePaint = new Paint();
        linePaint.setColor(context.getColor(R.color.vertical_line_color));
        linePaint.setStrokeWidth(context.getResources().getDimension(R.dimen.dashline_width));

        // A FrameLayout skips its own draw pass by default. Without this call the overridden
        // draw() would not run and no dashed line would appear.
        setWillNotDraw(false);
    }

    /*=======================================================================*/
    /**
     * 再描画
     * メソッド機能概要：再描画
     * @param canvas Canvas
     */
    /*=======================================================================*/
    @Override
    public void draw(Canvas canvas) {
        // Background and children are drawn first, so the dashed line is painted on top of them.
        super.draw(canvas);

        if (!showLeftLine) {
            return;
        }

        // Dashes start every two steps, each one step long. For example, with lineStep 4 and
        // height 10, a dash is drawn from 0 to 4 and another from 8 to 12; the second is clipped
        // at the view's bottom edge.
        for (float y = 0; y < getHeight(); y+= lineStep * 2) {
            canvas.drawLine(0, y, 0, y + lineStep, linePaint);
        }
    }

    /*=======================================================================*/
    /**
     * 線表示の取得
     * メソッド機能概要：線表示の取得
     * @return 線表示の取得
     */
    /*=======================================================================*/
    public boolean getShowLeftLine() {
        return this.showLeftLine;
    }

    /*=======================================================================*/
    /**
     * 線表示の設定
     * メソッド機能概要：線表示の設定
     * @param showLeftLine 線表示の設定
     */
    /*=======================================================================*/
    public void setShowLeftLine(boolean showLeftLine) {
        this.showLeftLine = showLeftLine;
        // Requests a repaint so that draw() picks up the new flag.
        invalidate();
    }

    /*=======================================================================*/
    /**
     * 表示設定
     * メソッド機能概要：表示設定
     * @param hourInfo TimetableInfoDto
     */
    /*=======================================================================*/
    public void setupView(TimetableInfoDto hourInfo) {
        if (null != hourInfo) {
            // Objects.equals allows a null status. A null or unknown code falls through to the
            // not-available colour.
            String status = hourInfo.getSt();
            // 空き情報：空き状況存在する
            if (Objects.equals(status, TcpAppsDef.TimetableStatus.Empty.code())) {
                this.setBackgroundResource(R.color.timetable_box_empty);
            } else if (Objects.equals(status, TcpAppsDef.TimetableStatus.Full.code())) {
                // 空き情報：空き状況なし
                this.setBackgroundResource(R.color.timetable_box_full);
            } else {
                // 一時利用不可
                this.setBackgroundResource(R.color.timetable_box_not_available);
            }
            // アイコン表示非表示
            if (hourInfo.isDf()) {
                // The icon is shown only when isDf() is true and is removed from layout otherwise.
                binding.boxImage.setVisibility(View.VISIBLE);
            } else {
                binding.boxImage.setVisibility(View.GONE);
            }
        } else {
            // 上記以外表示なし
            this.setBackgroundResource(R.color.timetable_box_not_available);
        }
    }

}
