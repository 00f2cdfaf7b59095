package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.velsalio.tcarapps.stationInfo.StationInfoFragment

/**
 * Names the station sheet's tabs after the car classes of its pages; a tab's id is its class id.
 * Kind 0 is the first set-up of the tabs, kind 1 their set-up after the station was refreshed.
 */
class TabConfigurator(private val fragment: StationInfoFragment, private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val adapter = fragment.binding.tabViewPager.adapter as? OldAdapterState ?: return
        val carClass = adapter.classes.getOrNull(position) ?: return
        tab.text = carClass.classNm
        tab.id = carClass.classId
    }
}
