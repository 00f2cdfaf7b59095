/*
 * When invoked, runs a MapAreaFragment action chosen by kind: kind 0 enables vacancy-search mode,
 * and any other value clears the station selection. Both branches return Unit.
 */
package unnamed

import android.content.Intent
import jp.co.velsalio.tcarapps.map.MapAreaFragment
import jp.co.velsalio.tcarapps.vacancy.tutorial.VacancyTutorialActivity

// MapAreaFragment 用のアクション。kind で処理を切り替える
class MapAreaAction(
    private val fragment: MapAreaFragment,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // 空き状況モードを有効化し、チュートリアル表示 or 地図更新
            0 -> {
                fragment.viewModel.fromVacancySearch.value = true
                // The preference defaults to false, so the tutorial opens until the disable flag
                // has been stored as true; after that the map refreshes directly.
                if (!(fragment.getCommon().getPref("tcp_quick_pref_vacancy_tutorial", "disableVacancyTutorial", false) as Boolean)) {
                    // チュートリアルActivity起動
                    fragment.startActivity(Intent(fragment.requireContext(), VacancyTutorialActivity::class.java))
                } else {
                    // 地図を更新
                    fragment.mapBaseFragment.refreshMap()
                }
                return Unit
            }
            // 選択状態をクリアして地図を更新
            else -> {
                fragment.run {
                    // Both selection values are cleared before refreshMap, so the redraw sees no
                    // selected station.
                    viewModel.selectedStationCd.value = null
                    viewModel.selectedStation.value = null
                    mapBaseFragment.refreshMap()
                }
                return Unit
            }
        }
    }
}
