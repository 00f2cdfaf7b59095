package unnamed

import android.app.Application
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.BrazeUser
import com.braze.IBrazeDeeplinkHandler
import com.braze.enums.DataStoreKey
import com.braze.enums.Gender
import com.braze.events.InAppMessageEvent
import com.braze.managers.BrazeGeofenceManager
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.push.BrazeHuaweiPushHandler
import com.braze.push.BrazeNotificationStyleFactory
import com.braze.push.BrazeNotificationUtils
import com.braze.storage.ServerConfigDataStoreProvider
import com.braze.support.BrazeImageUtils
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.BrazeWebViewClient
import com.braze.ui.actions.UriAction
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.google.firebase.messaging.RemoteMessage
import java.util.Calendar
import java.util.Date
import java.util.EnumSet
import jp.co.velsalio.tcarapps.carControl.endUsing.EndUsingFragment
import jp.co.velsalio.tcarapps.carControl.lostItem.LostItemFragment
import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarFragment
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import jp.co.velsalio.tcarapps.map.MapBaseActivity
import jp.co.velsalio.tcarapps.map.MapBaseFragment
import jp.co.velsalio.tcarapps.map.MapHeaderAreaFragment
import jp.co.velsalio.tcarapps.map.MapViewModel
import jp.co.velsalio.tcarapps.reserve.list.ReserveInfoListActivity
import jp.co.velsalio.tcarapps.reserve.preMessage.PreMessageActivity
import jp.co.velsalio.tcarapps.reserve.preMessage.PreMessageFragment
import jp.co.velsalio.tcarapps.selectCondition.SelectConditionFragment

/**
 * Shared no-argument function; [wrappedFunctionIndex] selects what is done with [f].
 */
class DispatchingFunction(val f: Any?, val wrappedFunctionIndex: Int) : () -> Any? {

    /**
     * Each case casts f to a fixed type. A wrong type throws ClassCastException.
     */
    override fun invoke(): Any? = when (wrappedFunctionIndex) {
        0 -> Braze.I0(f as InAppMessageEvent)
        1 -> Braze.Companion.R(f as EnumSet<*>)
        2 -> BrazeActivityLifecycleCallbackListener.h(f as BrazeActivityLifecycleCallbackListener)
        3 -> BrazeDeeplinkHandler.Companion.a(f as IBrazeDeeplinkHandler)
        4 -> BrazeFirebaseMessagingService.Companion.i(f as RemoteMessage)
        5 -> BrazeGeofenceManager.b(f as BrazeGeofenceManager)
        6 -> BrazeHuaweiPushHandler.a(f as Bundle)
        7 -> BrazeImageUtils.q(f as ImageView)
        8 -> BrazeNotificationStyleFactory.Companion.r(f as BrazeNotificationPayload.ConversationMessage)
        9 -> BrazeNotificationUtils.o0(f as Int?)
        10 -> BrazeUser.r(f as Gender)
        11 -> BrazeWebViewClient.e(f as BrazeWebViewClient)
        // Returns a new CommonActivityHelper built on the fragment's base activity.
        12 -> {
            val activity: CommonBaseActivity = (f as CommonBaseFragment).getBaseActivity()
            CommonActivityHelper(activity)
        }
        13 -> DefaultInAppMessageViewWrapper.b(f as DefaultInAppMessageViewWrapper)
        // Hides the progress indicator and clears isRequesting so the fragment accepts another
        // request.
        14 -> {
            val fragment = f as EndUsingFragment
            fragment.hideProgress()
            fragment.isRequesting = false
            Unit
        }
        15 -> {
            val fragment = f as LostItemFragment
            fragment.hideProgress()
            fragment.isRequesting = false
            Unit
        }
        // The Intent is built from the application context, and the activity is used only to start
        // it.
        16 -> {
            val activity = f as MapBaseActivity
            val application: Application = activity.application
            activity.startActivity(Intent(application, ReserveInfoListActivity::class.java))
            Unit
        }
        // Does nothing until the map is ready. Without a selected date the search date stays
        // unchanged.
        17 -> {
            val fragment = f as MapBaseFragment
            if (!fragment.isMapReady) {
                Unit
            } else {
                val date: Date? = fragment.getSharedViewModel().getSelectedDate()
                if (date != null) {
                    val mapViewModel: MapViewModel = fragment.getMapViewModel()
                    // Copies the selected Date into a Calendar because updateSearchDate takes a
                    // Calendar.
                    val instance = Calendar.getInstance()
                    instance.time = date
                    mapViewModel.updateSearchDate(instance)
                }
                Unit
            }
        }
        // Collapses the header by setting isExpanded to false.
        18 -> {
            (f as MapHeaderAreaFragment).getHeaderViewModel().isExpanded.setValue(false)
            Unit
        }
        19 -> {
            (f as MapViewModel).reload(true)
            Unit
        }
        // Throws if the fragment has no activity or if its activity is not a PreMessageActivity.
        20 -> {
            val activity: FragmentActivity? = (f as PreMessageFragment).activity
            activity as PreMessageActivity
        }
        // Returns the view model itself, not Unit.
        21 -> (f as SelectConditionFragment).getSelectConditionViewModel()
        22 -> ServerConfigDataStoreProvider.Companion.c(f as DataStoreKey)
        23 -> UriAction.d(f as ResolveInfo)
        // Like 14 and 15, this also clears isPolling, so no request or polling state is left after
        // progress is hidden.
        24 -> {
            val fragment = f as UsingCarFragment
            fragment.hideProgress()
            fragment.isRequesting = false
            fragment.isPolling = false
            Unit
        }
        // Index 25 and every index above 28 fall to else, as does any negative index.
        25 -> com.braze.requests.framework.b.a(f as com.braze.requests.framework.h)
        26 -> com.braze.managers.c.a(f as com.braze.managers.c)
        27 -> com.braze.triggers.actions.c.a(f as com.braze.triggers.actions.c)
        28 -> com.braze.requests.d.a(f as com.braze.requests.util.d)
        else -> com.braze.requests.framework.f.b(f as com.braze.models.response.a)
    }
}
