package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import jp.co.velsalio.tcarapps.setting.RegistBioAuthDeviceFragment;

/**
 * One listener class serving two targets; kind decides how target is cast.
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
        switch (this.kind) {
            case 0:
                DragStartHelper dragStartHelper = (DragStartHelper) this.target;
                return dragStartHelper.onTouch(view, motionEvent);
            // Any kind other than 0 treats target as the fragment. Returning requestPending consumes
            // every touch while it is true.
            default:
                return ((RegistBioAuthDeviceFragment) this.target).requestPending;
        }
    }
}
