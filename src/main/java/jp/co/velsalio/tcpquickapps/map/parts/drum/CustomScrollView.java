/*
 * A ScrollView that passes every scroll-position change to one registered ScrollViewListener,
 * along with itself and the new and old horizontal and vertical offsets.
 */
package jp.co.velsalio.tcpquickapps.map.parts.drum;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    // リスナー
    private ScrollViewListener listener = null;


    public CustomScrollView(Context context, AttributeSet set) {
        super(context, set);
    }


    /**
     * このScrollViewにスクロールリスナーを設定します
     * 
     * @param l リスナー
     */
    public void setOnScrollViewListener(ScrollViewListener l) {
        listener = l;
    }


    /**
     * スクロールを検知したときの処理
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 即座にリスナーへ通知する
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional. Until setOnScrollViewListener is called, or after it is set to
        // null, only ScrollView handles the change.
        if (listener != null) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
