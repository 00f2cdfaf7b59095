package unnamed

import android.content.Intent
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

/**
 * Runs one of several deferred actions against [target]; [kind] selects which one.
 */
class DeferredAction(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Each cast below throws ClassCastException when target does not match the type expected for
     * kind.
     */
    override fun invoke(): Any? = when (kind) {
        // Only the kinds that the app constructs or that act on app classes are here; the
        // library kinds (Braze, kotlinx.serialization) are gone.
        11 -> (target as CardlessUseSettingFragment).activity as CardlessUseSettingActivity
        12 -> LocationRequester(target as CommonBaseActivity)
        15 -> (target as InputAuthCodeFragment).activity as InputAuthCodeActivity
        // Ends the request state: hides loading and clears both the unlocking and re-authenticating
        // flags, returning Unit.
        17 -> {
            val fragment = target as LostItemFragment
            fragment.dismissProgress()
            fragment.unlocking = false
            fragment.reauthenticating = false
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
                val lastUpdatedTime = viewModel.lastUpdatedTime()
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
            vm.sendEvent(MapViewModel.ErrorAction.RefreshViewData, true)
        }
        23 -> (target as ReserveConfirmBaseFragment).getActivity() as ReserveConfirmBaseActivity
        26 -> {
            // Unlike kind 17, there is no second flag to clear.
            val fragment = target as StartUsingFragment
            fragment.dismissProgress()
            fragment.loading = false
            Unit
        }
        else -> throw IllegalArgumentException("DeferredAction kind $kind")
    }
}
