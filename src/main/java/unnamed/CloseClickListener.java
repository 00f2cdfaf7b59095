package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Finishes the screen it closes (license, news, emergency news) on click. It holds a reference to
 * the activity for as long as the listener lives.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Activity activity;

    public CloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
