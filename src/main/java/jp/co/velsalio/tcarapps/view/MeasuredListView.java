/*
 * Measures a ListView's height from its rows. With an EXACTLY height spec it keeps the normal
 * ListView result. Otherwise it measures every adapter row, adds the dividers between rows, and
 * caps the total at the AT_MOST limit.
 */
package jp.co.velsalio.tcarapps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

public class MeasuredListView extends ListView {

    public MeasuredListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call comes first so that getMeasuredWidth and getMeasuredHeight hold valid
        // values used below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 高さの取得
        int heightSpec;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            heightSpec = getMeasuredHeight();
        } else {
            Adapter adapter = getAdapter();
            int listViewHeight = 0;
            // A null or empty adapter skips the loop and the divider term and yields height 0, so
            // numItem - 1 is never negative.
            if (adapter != null && !adapter.isEmpty()) {
                int numItem = adapter.getCount();
                // リスト全アイテムの高さを取得
                for (int i=0; i<numItem; i++) {
                    // Passing a null convertView builds a fresh row view on every measure pass, so
                    // the cost grows with the item count.
                    View item = adapter.getView(i, null, this);

                    // ViewGroup の場合は LayoutParams がなく measure で例外を起こすので対処
                    if (item instanceof ViewGroup) {
                        item.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                    }

                    // Each row is measured with the list's own specs. Under UNSPECIFIED the rows
                    // report their natural height.
                    item.measure(widthMeasureSpec, heightMeasureSpec);
                    listViewHeight += item.getMeasuredHeight();
                }

                // 区切り線の高さを足す
                listViewHeight += getDividerHeight() * (numItem - 1);
            }

            // The total is the rows plus one divider between each pair of rows. For example, 3 rows
            // of 50 px with a 2 px divider give 154.
            heightSpec = listViewHeight;
            // Only AT_MOST caps the total; UNSPECIFIED keeps the full sum. For example, a sum of
            // 154 with an AT_MOST limit of 100 gives 100.
            if (heightMode == MeasureSpec.AT_MOST && heightSpec > specHeight) {
                heightSpec = specHeight;
            }
        }

        // 測定した高さを設定
        setMeasuredDimension(getMeasuredWidth(), heightSpec);
    }

}
