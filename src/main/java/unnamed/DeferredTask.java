package unnamed;

import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;

import jp.co.velsalio.tcarapps.common.view.dialog.DateDialogConfig;
import jp.co.velsalio.tcarapps.map.parts.drum.CustomScrollView;

/**
 * One Runnable for three deferred actions, selected by kind. What target, index and payload hold
 * depends on the kind.
 */
public final class DeferredTask implements Runnable {

    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    /**
     * kind is the last constructor argument but the first field; keep the call sites' argument
     * order in step.
     */
    public DeferredTask(Object obj, int i, Object obj2, int i10) {
        this.kind = i10;
        this.target = obj;
        this.index = i;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // scrolling has stopped at the recorded position; snap it when it is not on a row boundary
                if (((CustomScrollView) this.target).getScrollY() == this.index && this.index % ((DateDialogConfig) this.payload).rowHeight != 0) {
                    DateDialogConfig dateDialogConfig = (DateDialogConfig) this.payload;
                    CustomScrollView customScrollView = dateDialogConfig.binding.hourCustomScrollview;
                    Intrinsics.checkNotNullExpressionValue(customScrollView, "hourCustomScrollview");
                    dateDialogConfig.snapToRow(customScrollView);
                    return;
                }
                return;
            case 1:
                DeviceProfileWriter.a((DeviceProfileWriter) this.target, this.index, this.payload);
                return;
            // Any kind other than 0 and 1 lands here.
            default:
                ProfileInstaller.a((ProfileInstaller.DiagnosticsCallback) this.target, this.index, this.payload);
                return;
        }
    }
}
