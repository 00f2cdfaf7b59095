/*
 * Scrolls the given ScrollView to its bottom when run; posting it to the view delays the scroll
 * until after pending layout.
 */
package jp.co.velsalio.tcarapps.reserve;

import android.widget.ScrollView;

public final class ScrollToBottomTask implements Runnable
{
    public final ScrollView scrollView;

    public ScrollToBottomTask(ScrollView scrollView)
    {
        this.scrollView = scrollView;
    }

    @Override
    public final void run()
    {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
