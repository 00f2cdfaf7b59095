/*
 * A ScrollView that forwards scroll changes and touch-down events to an optional
 * OnScrollViewListener and turns a touch release into a click.
 */
package jp.co.velsalio.tcarapps.map.parts.drum;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.OnScrollViewListener;

public class CustomScrollView extends ScrollView {
    public OnScrollViewListener scrollListener = null;

    @Override
    public final void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
        OnScrollViewListener onScrollViewListener = this.scrollListener;
        if (onScrollViewListener != null) {
            onScrollViewListener.onScrolled(this, i, i2, i3, i4);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The super call still handles every event, so scrolling keeps working, but its return
        // value is ignored.
        super.onTouchEvent(motionEvent);
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; other actions, such as moves, return false.
        if (action != 0) {
            if (action != 1) {
                return false;
            }
            // performClick on release lets any attached click listener fire.
            super.performClick();
            return true;
        }
        OnScrollViewListener onScrollViewListener = this.scrollListener;
        if (onScrollViewListener == null) {
            return true;
        }
        // The listener is told about the press before any scrolling begins; without a listener the
        // press is still consumed.
        onScrollViewListener.onTouchDown(this);
        return true;
    }

    public void setOnScrollViewListener(OnScrollViewListener onScrollViewListener) {
        this.scrollListener = onScrollViewListener;
    }

    public CustomScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
