/*
 * One Consumer class serves three callbacks, selected by type. Types 0 and 1 forward a
 * Configuration or a MultiWindowModeChangedInfo to a FragmentManager, and any other type forwards
 * a Configuration to a FragmentActivity.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class ConsumerCallback implements Consumer {

    public final int type;
    public final Object target;

    /**
     * The target's runtime class must match the chosen branch; otherwise accept throws
     * ClassCastException when it casts target or param.
     */
    public ConsumerCallback(final Object inTarget, int index) {
        type = index;
        target = inTarget;
    }

    @Override
    public final void accept(Object param) {
        switch (this.type) {
            case 0: {
                FragmentManager.e((FragmentManager) this.target, (Configuration) param);
                break;
            }
            case 1: {
                FragmentManager.d((FragmentManager) this.target, (MultiWindowModeChangedInfo) param);
                break;
            }
            default: {
                FragmentActivity.f((FragmentActivity) this.target, (Configuration) param);
                break;
            }
        }
    }
}
