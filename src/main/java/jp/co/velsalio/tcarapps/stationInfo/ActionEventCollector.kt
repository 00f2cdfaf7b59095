/*
 * Carries out each (action, payload) pair from the map view model's pending-action flow on the
 * station info fragment. Depending on the action, it refreshes the sheet, sets the drawer's peek
 * height and state, builds a pre-confirmation message request for the reservation target, or
 * clears the selected station and its tabs. The payload is untyped, so each branch casts it safely
 * and uses a default when the cast fails.
 */
package jp.co.velsalio.tcarapps.stationInfo

import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.FlowCollector
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import jp.co.velsalio.tcarapps.map.MapViewModel
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageInDto
import unnamed.ApiRequest
import unnamed.PreConfirmCallback

class ActionEventCollector(
    private val fragment: StationInfoFragment
) : FlowCollector<Pair<MapViewModel.ErrorAction, Any?>> {

    override suspend fun emit(value: Pair<MapViewModel.ErrorAction, Any?>) {
        val action = value.first
        val data = value.second
        when (action) {

            MapViewModel.ErrorAction.RefreshStationInfo -> {
                // A missing or non-Boolean payload counts as false, so refreshStationInfo selects
                // the first reservable class instead of keeping the current tab.
                val checkVehicleChanged = data as? Boolean ?: false
                fragment.refreshStationInfo(checkVehicleChanged)
            }
            MapViewModel.ErrorAction.UpdateBottomSheetState -> {
                fragment.bottomSheet.peekHeight = fragment.viewModel.bottomSheetPeekHeight
                // The peek height is set before the state so that a collapsed sheet uses the
                // current height. A non-Int payload hides the sheet.
                fragment.bottomSheet.state = (data as? Int) ?: BottomSheetBehavior.STATE_HIDDEN
            }
            MapViewModel.ErrorAction.ConfirmFixReservation -> {
                CommonBaseFragment.showProgress(fragment)
                // 事前確認メッセージを取得する
                val viewModel = fragment.viewModel
                val settings = viewModel.prefs()
                val dto = PreConfirmMessageInDto()
                dto.smartPhoneId = settings.smartPhoneId
                dto.accessToken = settings.authToken
                dto.stationCd = viewModel.reserveTarget?.stationCd
                val request = ApiRequest(dto, 4)
                request.setCallback(PreConfirmCallback(viewModel, request))
            }
            MapViewModel.ErrorAction.ClearSelectedStation -> {
                fragment.resetStationState()
                // 　タブバーとViewPagerのアダプタもリセットする
                fragment.binding.tabLayout.removeAllTabs()
                if (fragment.binding.tabViewPager.adapter != null) {
                    fragment.binding.tabViewPager.adapter = null
                }
                fragment.binding.drawerStationNameTV.text = null
            }
            else -> { }
        }
    }
}
