package unnamed

import android.content.DialogInterface
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import jp.co.velsalio.tcarapps.map.MapBaseFragment
import jp.co.velsalio.tcarapps.map.MapHeaderAreaFragment
import jp.co.velsalio.tcarapps.map.MapViewModel
import jp.co.velsalio.tcarapps.stationInfo.StationInfoFragment
import jp.co.velsalio.tcarapps.vacancy.selectCondition.VacancySelectConditionFragment

/**
 * Callbacks of the map screens, chosen by kind:
 * 3 (MapBaseFragment) observes the view model's error code and shows it;
 * 4 (MapHeaderAreaFragment) observes that the dates were changed on another screen and closes the
 * date dialogs left open;
 * 8 (StationInfoFragment) runs after a car class tab was chosen and scrolls its page back;
 * 12 (MapHeaderAreaFragment) listens to the window insets and closes the search once the keyboard
 * went away;
 * 23 (VacancySelectConditionFragment) is the connection error dialog: retry, or leave the screen.
 */
class MapFragmentCallback(private val target: Any, private val kind: Int) :
    Observer<Any?>, Runnable, OnApplyWindowInsetsListener, ConfirmPresenter {

    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> {
                val code = value as String?
                if (!code.isNullOrEmpty()) {
                    val fragment = target as MapBaseFragment
                    fragment.viewModel.setLoading(false)
                    fragment.getCommonActivity().handleErrorResponse(code)
                }
            }
            4 -> {
                if (value == true) {
                    val fragment = target as MapHeaderAreaFragment
                    fragment.startDateSettingDialogFragment?.dismissAllowingStateLoss()
                    fragment.startDateSettingDialogFragment = null
                    fragment.endDateSettingDialogFragment?.dismissAllowingStateLoss()
                    fragment.endDateSettingDialogFragment = null
                    fragment.viewModel.dateUpdates.value = false
                }
            }
        }
    }

    override fun run() {
        (target as StationInfoFragment).viewModel.sendEvent(MapViewModel.ErrorAction.ScrollToSavedCarInfoContent, null)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val fragment = target as MapHeaderAreaFragment
        if (!insets.isVisible(WindowInsetsCompat.Type.ime()) && fragment.viewModel.isExpanded.value == true) {
            fragment.viewModel.isExpanded.value = false
        }
        return insets
    }

    override fun onResult(which: Int, tag: String?, code: String?) {
        val fragment = target as VacancySelectConditionFragment
        if (which == DialogInterface.BUTTON_POSITIVE) {
            CommonBaseFragment.showProgress(fragment)
            fragment.viewModel.loadCondition()
        } else {
            fragment.requireActivity().finish()
        }
    }
}
