/*
 * Braze in-app message listener that decides, just before display, whether a message shows now or
 * is deferred. It defers unless a current activity exists and its class is in allowedActivities.
 * It then inspects the topmost added and visible fragment: no such fragment, or a
 * StationInfoFragment whose view model is not processing, allows display, and any other visible
 * fragment defers.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.InAppMessageOperation;
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import jp.co.velsalio.tcarapps.map.MapBaseActivity;
import jp.co.velsalio.tcarapps.stationInfo.StationInfoFragment;

public final class InAppMessageDisplayPolicy implements IInAppMessageManagerListener {

    /**
     * Compared with the activity's exact runtime class, so subclasses of a listed activity are not
     * allowed.
     */
    public final List<Class<? extends Activity>> allowedActivities;

    public InAppMessageDisplayPolicy(List<Class<? extends Activity>> list) {
        this.allowedActivities = list;
    }

    @Override // com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
    public final InAppMessageOperation beforeInAppMessageDisplayed(IInAppMessage inAppMessage) {
        Fragment fragment = null;
        Intrinsics.checkNotNullParameter(inAppMessage, "inAppMessage");
        Activity activity = BrazeInAppMessageManager.Companion.getInstance().getActivity();
        // With no current activity from the manager, the message is deferred.
        if (activity == null) {
            return InAppMessageOperation.DISPLAY_LATER;
        }
        // Activities that are not in allowedActivities defer the message.
        if (!CollectionsKt.contains((Iterable) this.allowedActivities, activity.getClass())) {
            return InAppMessageOperation.DISPLAY_LATER;
        }
        // Activities that are not a FragmentActivity skip the fragment scan, which leaves fragment
        // null and leads to DISPLAY_NOW.
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        if (fragmentActivity != null) {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                List<Fragment> fragments = supportFragmentManager.getFragments();
                if (fragments != null) {
                    // The first fragment, from the top (last added) down, that is both added and visible
                    // is the one checked.
                    for (Object item : CollectionsKt.reversed((Iterable) fragments)) {
                        Fragment candidate = (Fragment) item;
                        if (candidate.isAdded() && candidate.isVisible()) {
                            fragment = candidate;
                            break;
                        }
                    }
                }
            }
        }
        // For example, a visible StationInfoFragment with processing true returns DISPLAY_LATER
        // and with processing false returns DISPLAY_NOW; any other visible fragment returns
        // DISPLAY_LATER.
        return (fragment != null && (!(fragment instanceof StationInfoFragment) || ((StationInfoFragment) fragment).getViewModel().processing)) ? InAppMessageOperation.DISPLAY_LATER : InAppMessageOperation.DISPLAY_NOW;
    }
}
