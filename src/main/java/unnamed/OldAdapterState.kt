package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.co.velsalio.tcarapps.map.MapViewModel
import jp.co.velsalio.tcarapps.stationInfo.CarInfoFragment
import jp.co.velsalio.tcarapps.stationInfo.StationInfoFragment
import jp.co.velsalio.tcpapps.logic.json.impl.CarClassDto

/**
 * The car pages of the station sheet: one CarInfoFragment per car class, in the order of
 * [classes], each given the sheet's state, its class and the cars it lists.
 */
class OldAdapterState(fragment: StationInfoFragment, private val state: MapViewState) : FragmentStateAdapter(fragment) {
    lateinit var viewModel: MapViewModel

    @JvmField
    val classes = ArrayList<CarClassDto>()

    override fun getItemCount(): Int = classes.size

    override fun getItemId(position: Int): Long = classes[position].classId.toLong()

    override fun containsItem(itemId: Long): Boolean = classes.any { it.classId.toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val carClass = classes[position]
        return CarInfoFragment().apply {
            arguments = Bundle().apply {
                putSerializable("MODEL", state)
                putSerializable("DISP_CAR_LIST", ArrayList(this@OldAdapterState.viewModel.getCarInfoList(carClass.classId)))
                putSerializable("CAR_CLASS_DTO", carClass)
            }
        }
    }
}
