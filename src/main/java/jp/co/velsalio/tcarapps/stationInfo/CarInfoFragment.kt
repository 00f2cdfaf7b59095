/*
 * Shows a scrollable car list for one car class, backed by the activity-wide MapViewModel. The
 * class, list and view state come from saved state or arguments in onCreate and are written back
 * in onSaveInstanceState. While the user scrolls, the listener stores the position for each class
 * id and, at the end of the list, asks the view model for more. CarInfoEventCollector restores
 * positions and swaps in refreshed lists while the view is started.
 */
package jp.co.velsalio.tcarapps.stationInfo

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import jp.co.velsalio.tcarapps.map.MapViewModel
import jp.co.velsalio.tcpapps.logic.json.impl.CarClassDto
import jp.co.velsalio.tcpapps.logic.json.impl.CarInfoDto
import kotlinx.coroutines.launch
import unnamed.BundleSerializableCompat
import unnamed.CarInfoAdapter
import unnamed.CompatUtil
import unnamed.FragmentCarInfoBinding
import unnamed.MapViewState
import unnamed.ScrollPosition
import unnamed.scrollToPositionWithOffset

class CarInfoFragment : CommonBaseFragment() {

    lateinit var binding: FragmentCarInfoBinding
    lateinit var model: MapViewState
    /**
     * Scoped to the activity, so scroll positions and paging state outlive this fragment and are
     * shared with other instances of it.
     */
    val viewModel by activityViewModels<MapViewModel>()
    lateinit var dispCarList: ArrayList<CarInfoDto>
    lateinit var carClassDto: CarClassDto
    lateinit var carInfoAdapter: CarInfoAdapter

    /**
     * RecyclerView のスクロールを監視するリスナ。
     * スクロール位置を保存し、末尾に達した場合は続きの読み込みを行う。
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // 先頭に表示中の項目位置とそのオフセットを保存する
            viewModel.carInfoScrollPositions[carClassDto.classId] =
                (recyclerView.layoutManager as? LinearLayoutManager)?.let { manager ->
                    val firstPosition = manager.findFirstVisibleItemPosition()
                    // Child 0 is the first laid-out child, and its pixel position gives the
                    // offset.
                    val firstChild = recyclerView.getChildAt(0)
                    val offset = if (firstChild == null) {
                        0
                    } else {
                        // Gives the distance of the item's top edge from the padded top. For
                        // example, top 40, padding 16 and margin 8 give 16, and an item partly
                        // scrolled off gives a negative value.
                        firstChild.top - recyclerView.paddingTop -
                            ((firstChild.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                    }
                    ScrollPosition(firstPosition, offset)
                } ?: ScrollPosition(0, 0)

            // 表示種別に応じて末尾に到達したかを判定する
            val lastItemReached = when (viewModel.displayType.value) {
                // For type 4, the end is reached when the list cannot scroll further down.
                4 -> !recyclerView.canScrollVertically(1)
                3 -> {
                    val lastPosition = (binding.recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                    // For type 3, the end is reached when the last visible position is the last
                    // item, for example position 19 of 20 items.
                    lastPosition != null && lastPosition == carInfoAdapter.items.size - 1
                }
                else -> false
            }

            // canLoadMore is cleared before the request so that further scroll callbacks do not
            // send it again. Nothing in this class sets it back to true.
            if (viewModel.canLoadMore && lastItemReached) {
                viewModel.cancelLoading()
                viewModel.canLoadMore = false

                viewModel.loadCount += 1
                // The running load is cancelled first, and the load event is then posted on the
                // main thread 100 ms later.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        viewModel.sendEvent(MapViewModel.ErrorAction.LoadCarInfo, null)
                    },
                    100L
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (savedInstanceState ?: arguments)?.let {
            // All three values must be present under the keys that onSaveInstanceState writes, or
            // the !! throws. If neither bundle exists, the fields stay unset and onCreateView
            // fails.
            model = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) CompatUtil.getModel(it) as? MapViewState else it.getSerializable("MODEL") as? MapViewState)!!
            dispCarList = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) BundleSerializableCompat.getCarInfoList(it) else it.getSerializable("DISP_CAR_LIST") as? ArrayList<CarInfoDto>)!!
            carClassDto = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) CompatUtil.getCarClass(it) as? CarClassDto else it.getSerializable("CAR_CLASS_DTO") as? CarClassDto)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.car_info_recycler_view,
            container,
            false
        )
        // Exposes this fragment and the view model to the layout, and the view lifecycle owner
        // lets observable bindings update.
        binding.carInfo = this
        binding.selectedMapItem = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.selectedMapItem = viewModel

        // The adapter receives this fragment and the same list instance that is later saved.
        carInfoAdapter = CarInfoAdapter(
            dispCarList,
            this,
            model,
            carClassDto
        )
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            minimumHeight = viewModel.carInfoMinHeight
            adapter = carInfoAdapter
        }
        // Restores the position that the scroll listener saved for this class id, or the top of
        // the list if none was saved.
        val scrollPos = viewModel.carInfoScrollPositions[carClassDto.classId] ?: ScrollPosition(0, 0)
        binding.recyclerView.scrollToPositionWithOffset(scrollPos)
        binding.recyclerView.addOnScrollListener(scrollListener)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the listener and the adapter drops the old view's references to this fragment,
        // whose instance can outlive its view.
        binding.recyclerView.removeOnScrollListener(scrollListener)
        binding.recyclerView.adapter = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate below Android 13.
        outState.putSerializable("MODEL", model)
        outState.putSerializable("DISP_CAR_LIST", dispCarList)
        outState.putSerializable("CAR_CLASS_DTO", carClassDto)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED. Collection is cancelled on stop
            // and restarts with a new collector on start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(CarInfoEventCollector(this@CarInfoFragment))
            }
        }
    }

    /** Shows a message about the station and the chosen period in a dialog. */
    fun showStationMessage(message: String) {
        CommonBaseActivity.showAlertWithListener(getCommonActivity(), message)
    }

    /**
     * 車室エリアをクリアし、表示データの再読み込みを要求する。
     */
    fun resetCarArea() {
        viewModel.cancelLoading()
        // Flips the toggle: false becomes true, while true or null becomes false.
        viewModel.refreshToggle.value = viewModel.refreshToggle.value == false
        // The steps run in this order: cancel the running load, flip the toggle, reset paging,
        // clear the car area, and then request a view-data refresh with true.
        viewModel.resetPaging()
        viewModel.sendEvent(MapViewModel.ErrorAction.ClearCarArea, null)
        viewModel.sendEvent(MapViewModel.ErrorAction.RefreshViewData, true)
    }
}
