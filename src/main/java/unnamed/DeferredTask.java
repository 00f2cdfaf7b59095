package unnamed;

import kotlin.jvm.internal.Intrinsics;

import jp.co.velsalio.tcarapps.common.view.dialog.DateDialogConfig;
import jp.co.velsalio.tcarapps.map.parts.drum.CustomScrollView;

/**
 * A deferred action, selected by kind. Kind 0: a drum-picker wheel (target) that stopped scrolling at
 * index px snaps to its nearest row (payload: the DateDialogConfig).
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
                if (((CustomScrollView) this.target).getScrollY() == this.index && this.index % ((DateDialogConfig) this.payload).getItemHeight() != 0) {
                    DateDialogConfig dateDialogConfig = (DateDialogConfig) this.payload;
                    CustomScrollView customScrollView = (CustomScrollView) this.target;
                    Intrinsics.checkNotNullExpressionValue(customScrollView, "scrollView");
                    dateDialogConfig.startAutoScroll(customScrollView);
                    return;
                }
                return;
        }
    }
}
