/*
 * Forwards a view click to a ClickHandler with the action number fixed at construction, so one
 * handler can serve many views.
 */
package unnamed;

import android.view.View;

// クリック通知
public final class ClickDispatcher implements View.OnClickListener {

    public final ClickHandler handler;
    public final int action;

    public ClickDispatcher(ClickHandler handler, int action) {
        this.handler = handler;
        this.action = action;
    }

public interface ClickHandler {
    void handleClick(int action);
}

@Override
public final void onClick(View view) {
    handler.handleClick(action);
    }
}
