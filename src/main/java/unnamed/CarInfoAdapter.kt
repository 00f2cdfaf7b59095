/*
 * Shows a car page as a RecyclerView. Row 0 is the class reservation row, rows 1 to n are the cars
 * of items in order, and a spacer row ends the list. Each row inflates a data-binding layout
 * chosen by view type. Binding then hands the row the fragment and the MapViewState, or one car
 * with its timetable.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.stationInfo.CarInfoFragment
import jp.co.velsalio.tcpapps.logic.json.impl.CarClassDto
import jp.co.velsalio.tcpapps.logic.json.impl.CarInfoDto

/**
 * The list of a car page: the class reservation row (shown for stations that lend by class), a row
 * per car with its timetable, and a space at the end.
 */
class CarInfoAdapter(
    items: MutableList<CarInfoDto>,
    private val fragment: CarInfoFragment,
    private val model: MapViewState,
    private val carClass: CarClassDto,
) : RecyclerView.Adapter<CarInfoAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Any assignment redraws every row, because no per-item change is worked out.
     */
    var items: MutableList<CarInfoDto> = items
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * There are two extra rows around the cars. With 3 cars the count is 5: position 0 is the
     * class row, 1 to 3 are cars and 4 is the spacer.
     */
    override fun getItemCount(): Int = items.size + 2

    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> TYPE_CLASS
        position <= items.size -> TYPE_CAR
        else -> TYPE_SPACE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = when (viewType) {
            TYPE_CLASS -> R.layout.item_recommend_reserve
            TYPE_CAR -> R.layout.item_car_info_no_image
            else -> R.layout.item_car_info_bottom_space
        }
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A binding of the spacer layout matches neither branch, so it gets no variables.
        when (val binding = holder.binding) {
            is CarInfoFragmentBinding -> {
                binding.setFragment(fragment)
                binding.setViewModel(model)
            }
            is CarInfoBinding -> {
                // The index is shifted by one because position 0 is the class row, so position 1
                // shows items[0].
                val car = items[position - 1]
                binding.setFragment(fragment)
                binding.setCarInfo(car)
                binding.timetableView.setTimetableInfo(car.timetableList)
            }
        }
        holder.binding.executePendingBindings()
    }

    private companion object {
        const val TYPE_CLASS = 0
        const val TYPE_CAR = 1
        const val TYPE_SPACE = 2
    }
}
