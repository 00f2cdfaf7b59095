/*
 * Sends events from the view model's newsState flow back to the map screen. LoadStationData runs
 * refreshMap with the two booleans packed in its pair. ErrorActionForStationInfo stops loading
 * and, for E017 or E021, drops member data and queries again if the filter had been cleared.
 */
package jp.co.velsalio.tcarapps.map

import kotlinx.coroutines.flow.FlowCollector

internal class MapStateCollector(
	private val mapHomeFragment: MapBaseFragment) : FlowCollector<Pair<MapViewModel.ErrorAction?, Any?>> {
	override suspend fun emit(value: Pair<MapViewModel.ErrorAction?, Any?>) {
		//送信イベント種別
		when (value.first) {
			MapViewModel.ErrorAction.LoadStationData -> {
				val params = value.second as? Pair<*, *>
				// Missing or wrongly typed values fall back to false, so a malformed payload gives
				// a plain refresh.
				val isSentByBckPress = params?.first as? Boolean ?: false
				val fromMoveClass = params?.second as? Boolean ?: false
				mapHomeFragment.refreshMap(isSentByBckPress, fromMoveClass)
			}

			MapViewModel.ErrorAction.ErrorActionForStationInfo -> {
				val errCode: String = value.second as? String ?: ""
				mapHomeFragment.viewModel.setLoading(false)
				if (errCode == "E017" ||
					errCode == "E021") {
					//非会員化処理を実行する
					mapHomeFragment.getCommon().resetLocalData()
					mapHomeFragment.viewModel.nearestReserveSearch.value = false

					if (mapHomeFragment.viewModel.isFilterCleared.value == true) {
						//再クエリする
						mapHomeFragment.viewModel.isFilterCleared.value = false
						mapHomeFragment.refreshMap(forceRefresh = false, nearestReserve = false)
					}
				}
			}

			else -> {
			}
		}
	}
}
