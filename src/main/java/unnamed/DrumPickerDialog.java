/*
 * Time picker dialog with two vertical drums, one for hours and one for minutes, whose scroll
 * positions are snapped to whole rows. Each scroll change schedules a check 100 ms later. If the
 * drum has not moved by then and rests between rows, the check stores the nearest row offset as
 * the target and starts that drum's snap handler. The handler calls snapToTarget every 5 ms while
 * the drum's snapping flag stays set. itemHeight must be measured in onWindowFocusChanged before
 * any snap, because it is used as a divisor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import jp.co.velsalio.tcarapps.map.parts.drum.CustomScrollView;

public final class DrumPickerDialog extends Dialog implements ScrollListener {

    public LinearLayout hourContainer, minuteContainer;
    public CustomScrollView hourScrollView, minuteScrollView;
    public View measureView;
    /**
     * hourIndex and minuteIndex are the starting rows applied on focus; hourTarget and
     * minuteTarget are the pixel scroll offsets that a snap moves toward.
     */
    public int hourIndex, minuteIndex, hourTarget, minuteTarget;
    public HourSnapHandler hourHandler;
    public MinuteSnapHandler minuteHandler;
    /**
     * Each flag is true while that drum's snap loop runs; the delayed check skips a snapping drum,
     * and clearing the flag stops its handler.
     */
    public boolean hourSnapping, minuteSnapping;
    public String[] hourLabels, minuteLabels;

    /**
     * Height of one row in pixels, measured from measureView; it stays 0 until the dialog first
     * gains focus.
     */
    public int itemHeight;
    //ボタン
    public Button okButton;

    //定数
    private static final int SNAP_VELOCITY = 100;

    /**
     * Clears the snapping flag of the drum matched by view id, which stops that drum's handler
     * loop.
     */
    @Override
    public final void onScrollEnd(CustomScrollView scrollView) {
       if(scrollView.getId() == hourScrollView.getId()){
           hourSnapping = false;
       }else if(scrollView.getId() == minuteScrollView.getId()){
           minuteSnapping = false;
       }
    }

    @Override
    public final void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldX, int oldY) {
        final CustomScrollView scrollView1 = scrollView;

        //今止まっている場所を取得する
        int nowTarget = 0;

        int value = 0;

        int snapKind = 0;
        // For a view that is neither drum, startScroll stays 0; the delayed check then sees a row
        // boundary and does nothing.
        if(scrollView.getId() == hourScrollView.getId()){
            nowTarget = hourScrollView.getScrollY();
            snapKind = 0;
            value = nowTarget;
        }else if(scrollView.getId() == minuteScrollView.getId()){
            nowTarget = minuteScrollView.getScrollY();
            snapKind = 1;
            value = nowTarget;
        }

        final int startScroll = value;
        final int snapKind1 = snapKind;
        // An unchanged position after 100 ms means scrolling has stopped; only then, and only off
        // a row boundary, does a snap begin.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if(snapKind1 == 0 && !hourSnapping || snapKind1 == 1 && !minuteSnapping){
                    if(scrollView1.getScrollY() == startScroll && 0 != startScroll % itemHeight){
                        Message message = new Message();
                        message.what = SNAP_VELOCITY;
                        if(snapKind1 == 0){
                            hourSnapping = true;
                            int length = hourLabels.length;
                            int scroll = hourScrollView.getScrollY();
                            int index = 0;
                            // Picks the first row whose half-row boundary lies beyond the scroll:
                            // with itemHeight 60 and scroll 100, the bounds are 30, 90 and 150,
                            // giving row 2 and target 120.
                            for (int i = 0; i < length; i++) {
                                if (scroll < itemHeight / 2 + itemHeight * i) {
                                    index = i;
                                    break;
                                }
                            }
                            hourTarget = (index * itemHeight);
                            hourHandler.sendMessageDelayed(message, 5);
                        }else{
                            minuteSnapping = true;
                            int length = minuteLabels.length;
                            int scroll = minuteScrollView.getScrollY();
                            int index = 0;
                            for (int i = 0; i < length; i++) {
                                if (scroll < itemHeight / 2 + itemHeight * i) {
                                    index = i;
                                    break;
                                }
                            }
                            minuteTarget = (index * itemHeight);

                            minuteHandler.sendMessageDelayed(message, 5);
                        }
                    }
                }
            }
        }, 100);
    }

    /**
     * Makes one animation step toward the target, using steps of 20, 10, 5 or 1 pixels for
     * distances over 100, over 50, over 10, or less. A step is never larger than the remaining
     * distance, so the drum lands exactly on the target, and at that point the flag is cleared.
     * Example: scroll 120 and target 30 give a delta of 90 and a step of 10, moving the scroll to
     * 110.
     */
    public final void snapToTarget(int kind) {
        CustomScrollView scrollView = null;
        if(kind == 0){
            scrollView = hourScrollView;
        }else{
            scrollView = minuteScrollView;
        }
        int nowScroll = scrollView.getScrollY();
        int target = 0;
        if(kind == 0){
            target = hourTarget;
        }else{
            target = minuteTarget;
        }
        if (target == nowScroll) {
            if(kind == 0){
                hourSnapping = false;
            }
            if(kind == 1){
                minuteSnapping = false;
            }
            return;
        }
        int delta = Math.abs(nowScroll - target);
        int now = 1;
        if(delta > 100) {
            now = 20;
        }else if(delta > 50) {
            now = 10;
        }else if(delta > 10) {
            now = 5;
        }
        if(nowScroll < target){
            scrollView.scrollTo(0, nowScroll + now);
        }else{
            scrollView.scrollTo(0, nowScroll - now);
        }

    }

    public DrumPickerDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Every focus change scrolls both drums back to their starting rows. Each minute row covers 15
     * minutes, so minuteIndex 45 maps to row 3.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        //Viewのサイズを取得する
        if(itemHeight == 0){
            itemHeight = measureView.getHeight();
        }

        int offset = hourIndex * itemHeight;
        hourScrollView.scrollTo(0, offset);
        offset = (minuteIndex / 15) * itemHeight;
        minuteScrollView.scrollTo(0, offset);
    }
}
