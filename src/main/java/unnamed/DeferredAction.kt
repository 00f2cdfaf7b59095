package unnamed

import android.app.NotificationChannel
import android.content.Intent
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.app.NotificationManagerCompat
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.enums.DataStoreKey
import com.braze.events.BrazeUserChangeEvent
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.InAppMessageEvent
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.outgoing.AttributionData
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeNotificationActionUtils
import com.braze.push.BrazeNotificationUtils
import com.braze.push.BrazePushReceiver
import com.braze.storage.`ServerConfigDataStoreProvider$Companion`
import com.braze.support.BrazeImageUtils
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.views.`InAppMessageHtmlBaseView$messageWebView$6`
import com.google.android.gms.location.LocationServices
import java.util.Calendar
import jp.co.velsalio.tcarapps.carControl.lostItem.LostItemFragment
import jp.co.velsalio.tcarapps.carControl.startUsing.StartUsingFragment
import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarActivity
import jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeActivity
import jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeFragment
import jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingActivity
import jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingFragment
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import jp.co.velsalio.tcarapps.map.MapBaseActivity
import jp.co.velsalio.tcarapps.map.MapBaseFragment
import jp.co.velsalio.tcarapps.map.MapViewModel
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseActivity
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment
import org.json.JSONException

/**
 * Runs one of several deferred actions against [target]; [kind] selects which one.
 */
class DeferredAction(
    val target: Any?,
    val kind: Int,
) : ValueProducer {
    /**
     * Each cast below throws ClassCastException when target does not match the type expected for
     * kind.
     */
    override fun invoke(): Any? = when (kind) {
        // Kinds 0 to 28 each have a branch; any other value, including negative ones, falls to
        // else.
        0 -> CoroutineLauncher.fromArray(target as Array<Any?>)
        1 -> AttributionData.a(target as JSONException)
        2 -> Braze.A2(target as InAppMessageEvent)
        3 -> Braze.Companion.o(target as BrazeConfig)
        4 -> BrazeActivityLifecycleCallbackListener.j(target as BrazeActivityLifecycleCallbackListener)
        5 -> BrazeImageUtils.l(target as ImageView)
        6 -> BrazeInAppMessageManager.e0(target as IInAppMessage)
        7 -> BrazeInAppMessageManager.H(target as BrazeUserChangeEvent)
        8 -> BrazeNotificationActionUtils.a(target as BrazeNotificationPayload.ActionButton)
        9 -> BrazeNotificationUtils.j0(target as NotificationChannel)
        10 -> BrazePushReceiver.d(target as NotificationManagerCompat)
        // Throws when the fragment has no activity or is hosted by a different activity class.
        11 -> (target as CardlessUseSettingFragment).activity as CardlessUseSettingActivity
        12 -> LocationRequester(target as CommonBaseActivity)
        13 -> ContentCardsFragment.q(target as ContentCardsUpdatedEvent)
        14 -> `InAppMessageHtmlBaseView$messageWebView$6`.a(target as WebView.HitTestResult)
        15 -> (target as InputAuthCodeFragment).activity as InputAuthCodeActivity
        16 -> LocationServices.getFusedLocationProviderClient((target as LocationRequester).activity)
        // Ends the request state: hides loading and clears both the requesting and dialog flags,
        // returning Unit.
        17 -> {
            val fragment = target as LostItemFragment
            fragment.hideLoading()
            fragment.isRequesting = false
            fragment.isDialogShown = false
            Unit
        }
        18 -> {
            val activity = target as MapBaseActivity
            activity.startActivity(
                Intent(
                    activity.application,
                    UsingCarActivity::class.java
                )
            )
        }
        19 -> with(target as MapBaseFragment) {
            // Only acts after the fragment was stopped. It restores the last updated time, or
            // falls back to current time with no date when none is stored.
            if (wasStopped) {
                val lastUpdatedTime = sharedViewModel().lastUpdatedTime()
                if (lastUpdatedTime != null) {
                    viewModel.setDateTime(Calendar.getInstance().apply { time = lastUpdatedTime })
                } else {
                    viewModel.setDateTime(null)
                    viewModel.isCurrentTime = true
                }
            }
        }
        // Selection and filter are reset before the refresh event is sent.
        20 -> {
            val vm = target as MapViewModel
            vm.clearSelection()
            vm.resetFilter()
            vm.sendEvent(MapViewModel.Event.RefreshViewData, true)
        }
        // Describes kotlin.Unit as an object kind with no elements.
        21 -> DescriptorFactory.build(
            "kotlin.Unit",
            DescriptorKind.ObjectKind,
            emptyArray<Descriptor>(),
            BuilderAction(target as UnitSerializer, 5),
        )
        // A null serializer yields null here instead of an empty list.
        22 -> CoroutineLauncher.toDescriptorArray(
            (target as KeyedList).serializer?.typeParametersSerializers()?.map { it.descriptor }
        )
        23 -> (target as ReserveConfirmBaseFragment).activity as ReserveConfirmBaseActivity
        // The hash covers both the descriptor and its type parameters.
        24 -> with(target as SerialDescriptorImpl) {
            DescriptorUtils.hashOf(this, typeParameters)
        }
        25 -> `ServerConfigDataStoreProvider$Companion`.g(target as DataStoreKey)
        26 -> {
            // Unlike kind 17, the dialog flag is left unchanged.
            val fragment = target as StartUsingFragment
            fragment.hideLoading()
            fragment.isRequesting = false
            Unit
        }
        27 -> UriAction.e(target as UriAction)
        28 -> com.braze.models.outgoing.event.a.b(target as com.braze.models.q)
        else -> com.braze.events.a.a(target as com.braze.events.e)
    }
}
