/*
 * A ScrollView that notifies an optional listener when a touch gesture ends. onTouchEvent first
 * lets ScrollView scroll, then arms fireTouchUp on ACTION_DOWN. On ACTION_UP it calls the listener
 * if still armed and set, then calls performClick.
 */
package jp.co.velsalio.tcarapps.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * TouchUp を検知できる ScrollView
 */
public final class TouchUpScrollView extends ScrollView {

    @Nullable
    public TouchUpListener listener;
    /**
     * Set true by every ACTION_DOWN, so a false written before a gesture is overwritten; only a
     * false written after the down suppresses the next notification.
     */
    public boolean fireTouchUp;

    /** TouchUp を検知するためのインターフェース */
    public interface TouchUpListener {

        /** TouchUp を検知すると発行される */
        void onTouchUp();
    }

    /** {@inheritDoc} */
    public TouchUpScrollView(@NonNull final Context context, @NonNull final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * TouchUp を検知するためのリスナー
     * @return TouchUp を検知するためのリスナー or null
     */
    @Nullable
    public final TouchUpListener getListener() {
        return listener;
    }

    /**
     * TouchUp を受信するためのリスナー
     * @param listener TouchUp を受信するためのリスナー or null
     */
    public final void setListener(@Nullable final TouchUpListener listener) {
        this.listener = listener;
    }

    /**
     * TouchUp 時にリスナーへ通知するかどうか
     * @param fireTouchUp 通知する場合 true
     */
    public final void setFireTouchUp(final boolean fireTouchUp) {
        this.fireTouchUp = fireTouchUp;
    }

    /**
     * タッチイベントのリスナー
     * @param event タッチイベント
     * @return ACTION_DOWN / ACTION_UP の場合は true、それ以外は false
     */
    @Override
    public final boolean onTouchEvent(@NonNull final MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // super runs first for every action so scrolling keeps working; its return value is
        // ignored.
        super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fireTouchUp = true;
                break;

            case MotionEvent.ACTION_UP:
                if(fireTouchUp) {
                    if(listener != null) {
                        listener.onTouchUp();
                    }
                }
                // Called on each up even when no listener is set, so any click listener on the
                // view still fires.
                performClick();
                break;

            default:
                // Moves and other actions return false after ScrollView has already handled them.
                return false;
        }
        return true;
    }


}
