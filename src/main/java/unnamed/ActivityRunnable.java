/*
 * Runs one of two actions on an Activity, chosen by the kind fixed at construction.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Activity activity;
    
    public ActivityRunnable(final Activity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ActivityCompat.a(this.activity);
                break;
            }
            // Any kind other than 0 finishes the activity, so values such as 1 or -1 all take this
            // branch.
            default: {
                this.activity.finish();
                break;
            }
        }
    }
}
