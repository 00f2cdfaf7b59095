package unnamed;

import android.view.MotionEvent;
import android.view.View;

import jp.co.velsalio.tcarapps.setting.RegistBioAuthDeviceFragment;

/**
 * Touch listener of the biometric setting's switch (kind is kept from the constructor).
 */
public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // target is the fragment. Returning requestPending consumes every touch while it is true.
        return ((RegistBioAuthDeviceFragment) this.target).requestPending;
    }
}
