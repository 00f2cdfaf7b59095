/*
 * Drives the map's bottom panel, which shows either a pager of cars or a single selected station.
 * applyStationData rebuilds stationMap and the flat carInfoItems list from a station search
 * result, then sets one state flag in the activity-scoped view model. The pager and
 * viewModel.selectedStationCd follow each other in both directions, and pageChanging stops the
 * loop. Car selection, reservation and station reservation pass through a login gate before
 * opening a web URL built from string resources.
 */
package jp.co.velsalio.tcpquickapps.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.velsalio.tcpapps.logic.json.impl.CarInfoDto
import jp.co.velsalio.tcpapps.logic.json.impl.PlotStationInfoDto
import jp.co.velsalio.tcpapps.logic.json.impl.SelectPlotStationOutDto
import jp.co.velsalio.tcpquickapps.R
import jp.co.velsalio.tcpquickapps.common.CommonBaseFragment
import unnamed.MapBottomAreaBinding

class MapBottomAreaFragment : CommonBaseFragment(), CarInfoListener {
    /**
     * Scoped to the activity, so other fragments of the same activity, such as MapBaseFragment,
     * see the same selected station and state flags.
     */
    private val viewModel: MapAreaViewModel by activityViewModels()
    private lateinit var mapActivity: MapBaseActivity
    private lateinit var mapBaseFragment: MapBaseFragment
    private lateinit var binding: MapBottomAreaBinding
    private lateinit var viewPager: CarInfoViewPager

    // Set while the pager itself changes the selected station, so the observer does not move the pager again
    private var pageChanging: Boolean = false
    /**
     * Keyed by station code and rebuilt on every applyStationData call; a repeated code keeps the
     * last station seen.
     */
    private var stationMap: MutableMap<String, PlotStationInfoDto> = mutableMapOf()
    /**
     * One entry per car, in station order and then car order, so pager position N is
     * carInfoItems[N]. populateCarInfoList keeps this order.
     */
    private var carInfoItems: MutableList<CarInfo> = mutableListOf()

    /**
     * Pairs a car with its station code so that a pager position can be mapped back to a station.
     */
    data class CarInfo(
        val stationCd: String,
        val carInfoDto: CarInfoDto,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            2131492927,
            container,
            false,
        )
        binding.viewModel = viewModel
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner

        // Both casts throw if this fragment is hosted by another activity or parent fragment.
        mapActivity = activity as MapBaseActivity
        mapBaseFragment = parentFragment as MapBaseFragment
        viewPager = binding.viewPager

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.reset()

        registerPageListener()

        // Empty or null codes are ignored. Example: swiping to a car of station "B" while "A" is
        // selected sets pageChanging, so this observer skips onStationSelected. A selection from
        // elsewhere, such as a map tap, finds the flag false and moves the pager.
        viewModel.selectedStationCd.observe(viewLifecycleOwner) { stationCd ->
            if (stationCd.isNullOrEmpty()) return@observe
            if (!pageChanging) {
                onStationSelected(stationCd)
            }
            // Cleared after every non-empty emission, so only the one emission the pager caused is
            // skipped.
            pageChanging = false
        }
    }

    private fun registerPageListener() {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateNavigationButtons(position)
                val currentStationCd = viewModel.selectedStationCd.value
                // Assumes the pager's pages match carInfoItems one to one.
                val newStationCd = carInfoItems[position].stationCd
                if (currentStationCd != newStationCd) {
                    pageChanging = true
                    viewModel.selectedStationCd.value = newStationCd
                }
            }
        })
    }

    /**
     * With three cars: position 0 gives prev off and next on, position 2 gives prev on and next
     * off, and position 1 gives both on. A single car disables both.
     */
    private fun updateNavigationButtons(position: Int) {
        when {
            position == 0 -> {
                if (carInfoItems.size <= 1) {
                    viewModel.prevEnabled.value = false
                    viewModel.nextEnabled.value = false
                } else {
                    viewModel.prevEnabled.value = false
                    viewModel.nextEnabled.value = true
                }
            }

            position == carInfoItems.size - 1 -> {
                viewModel.prevEnabled.value = true
                viewModel.nextEnabled.value = false
            }

            else -> {
                viewModel.prevEnabled.value = true
                viewModel.nextEnabled.value = true
            }
        }
    }

    /**
     * The branches are checked in order: vacancy mode with a selection, then an empty list (hidden
     * or none), then login, then vacancy mode, then cars.
     */
    fun applyStationData(outDto: SelectPlotStationOutDto) {
        val stationInfoList = outDto.stationInfoList

        stationMap = mutableMapOf()
        carInfoItems = mutableListOf()

        if (stationInfoList != null) {
            for (stationInfo in stationInfoList) {
                // Every station must carry a code; a null code throws here.
                val stationCd = stationInfo.stationCd!!
                stationMap[stationCd] = stationInfo
                stationInfo.carInfoList?.forEach { car ->
                    carInfoItems.add(CarInfo(stationCd, car))
                }
            }
        }

        // Runs even when the new list is empty. It requires selectedStationInfo to be set whenever
        // a station code is selected.
        if (viewModel.isVacancyMode.value!! && viewModel.selectedStationCd.value != null) {
            val stationInfo = viewModel.selectedStationInfo.value!!
            showSelectedStation(stationInfo)
            viewModel.reserveEnabled.value = true
        } else if (stationInfoList.isNullOrEmpty()) {
            if (outDto.isStationHideFlg) {
                viewModel.stationHiddenState.value = true
                return
            } else {
                viewModel.noStationState.value = true
                return
            }
        } else {
            if (viewModel.requiresLogin()) {
                viewModel.loginRequiredState.value = true
            } else {
                if (viewModel.isVacancyMode.value!!) {
                    viewModel.vacancyState.value = true
                } else {
                    // Stations were returned, but none has any cars.
                    if (carInfoItems.isEmpty()) {
                        viewModel.noCarInfoState.value = true
                        return
                    }
                    populateCarInfoList()
                    viewModel.carInfoReadyState.value = true
                }
            }
            return
        }
    }

    private fun populateCarInfoList() {
        val carItems =
            carInfoItems.map { item ->
                val station = stationMap[item.stationCd]!!
                CarInfoModel(this).apply {
                    stationCd = item.stationCd
                    stationName = station.stationNm
                    tcarStationFlg = station.isTcarStationFlg
                    carInfoDto = item.carInfoDto
                }
            }

        viewModel.carInfoModels.value = carItems
        viewModel.prevEnabled.value = false
        // The first page is shown, so only next can be on, and only when there is a second car.
        viewModel.nextEnabled.value = carItems.size > 1
    }

    private fun onStationSelected(stationCd: String) {
        // Codes not in the latest data are ignored, for example a selection made before
        // applyStationData runs.
        val stationInfo = stationMap[stationCd] ?: return
        val carInfoList = stationInfo.carInfoList

        viewModel.reset()

        if (viewModel.isVacancyMode.value!!) {
            showSelectedStation(stationInfo)
            viewModel.reserveEnabled.value = true
        } else if (viewModel.requiresLogin()) {
            viewModel.loginRequiredStationState.value = true
        } else if (stationInfo.isUnmannedFlg) {
            viewModel.unmannedState.value = true
        } else if (carInfoList.isEmpty()) {
            viewModel.stationNoCarInfoState.value = true
        } else {
            // Jumps to the station's first car. indexOfFirst returns -1 when no car matches, and
            // coerceAtLeast turns that into page 0.
            val index =
                carInfoItems.indexOfFirst { it.stationCd == stationCd }.coerceAtLeast(0)
            viewPager.currentItem = index
            // Reads currentItem back rather than using index, so the buttons match the page the
            // pager is actually on.
            updateNavigationButtons(viewPager.currentItem)
            viewModel.carInfoReadyState.value = true
        }
    }

    private fun showSelectedStation(stationInfo: PlotStationInfoDto) {
        viewModel.stationName.value = stationInfo.stationNm
        val areaName = getCommon().searchArea
        // Shows the search area name, or a fixed fallback text when no area name is set.
        viewModel.displayedStationText.value =
            if (areaName.isNullOrEmpty()) {
                getString(R.string.map_no_station_text)
            } else {
                areaName
            }
        viewModel.rangeCd.value = getCommon().searchParams.rangeCd
    }

    override fun onCarInfoSelected(carInfoModel: CarInfoModel) {
        // Deferred so that, when logged out, the selection runs only after the login flow calls it
        // back.
        val userClick = {
            viewModel.selectCarInfo(carInfoModel)
            mapBaseFragment.startWaiting()
        }
        if (!getCommon().isLoggedIn) {
            getCommonActivity().launchLogin(userClick)
        } else {
            userClick.invoke()
        }
    }

    override fun onReservationRequested(carInfoModel: CarInfoModel) {
        val stationCode = carInfoModel.stationCd
        val carType = carInfoModel.carInfoDto.tcarClassCd
        // Twelve digits: year, month, day, hour, minute. The locale is fixed so the digits do not
        // depend on device settings.
        val commonFormat = SimpleDateFormat("yyyyMMddHHmm", Locale.JAPAN)
        val reservationUrl =
            getString(
                2131624516,
                stationCode,
                commonFormat.format(viewModel.startDate.value!!.time),
                commonFormat.format(viewModel.endDate),
                carType,
            )
        showConfirmDialog(reservationUrl)
    }

    /**
     * Relies on the prev and next flags from updateNavigationButtons to keep this within the
     * pager's range.
     */
    fun previousPage() {
        viewPager.currentItem -= 1
    }

    fun nextPage() {
        viewPager.currentItem += 1
    }

    fun reserveStation() {
        // Requires a selected station; with none, the !! throws.
        val stationCode = viewModel.selectedStationCd.value!!
        val reservationUrl = getString(2131624517, stationCode)
        showConfirmDialog(reservationUrl)
    }

    fun refreshMapFragment() {
        mapBaseFragment.startReserveLoad()
    }

    /**
     * Opens the URL at once when logged in; otherwise the login flow runs first and receives the
     * open as its callback.
     */
    private fun showConfirmDialog(url: String) {
        val userClick = {
            getCommonActivity().openWebUrl(url)
        }
        if (!getCommon().isLoggedIn) {
            getCommonActivity().launchLogin(userClick)
        } else {
            userClick.invoke()
        }
    }
}
