/*
 * Handles events from the shared MapViewModel for one CarInfoFragment, reading and writing that
 * fragment's view model, binding, list and adapter directly. Each event is read as a
 * ScrollPosition whose first part is an ErrorAction, and only two actions are handled.
 */
package jp.co.velsalio.tcarapps.stationInfo

import jp.co.velsalio.tcarapps.map.MapViewModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ScrollPosition
import unnamed.scrollToPositionWithOffset

internal class CarInfoEventCollector<T>(private val fragment: CarInfoFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val e = value as ScrollPosition<*, *>
        when (e.first as MapViewModel.ErrorAction) {
            MapViewModel.ErrorAction.ScrollToSavedCarInfoContent -> {
                // Falls back to the top of the list when no position was saved for this car class.
                val scrollPos = fragment.viewModel.carInfoScrollPositions[fragment.carClassDto.classId] ?: ScrollPosition(0, 0)
                fragment.binding.recyclerView.scrollToPositionWithOffset(scrollPos)
            }
            MapViewModel.ErrorAction.RefreshCarClassList -> {
                (e.second as? Int)?.takeIf { it == fragment.carClassDto.classId }?.let {
                    // The copy becomes both dispCarList and the adapter's items, so the state
                    // saved later matches what is shown.
                    val newList = fragment.viewModel.getCarInfoList(it).let { l -> ArrayList(l) }
                    fragment.dispCarList = newList
                    fragment.carInfoAdapter.items = newList
                }
            }
            else -> return
        }
    }
}
