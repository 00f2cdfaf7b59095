/*
 * Shows plot stations as markers on a Google map inside a parent MapBaseFragment, and switches
 * between a normal mode and a vacancy mode, with all shared state held in the activity-scoped
 * MapViewModel. When getMapAsync delivers the map, onMapReady sets it up and restores the camera
 * from preferences. A camera-idle listener then writes the visible corners and the centre back to
 * the view model and to preferences. onPlotStationsLoaded rebuilds the markers and the
 * emergency-news padding from each loaded station list, while LiveData observers on the search
 * result, vacancy mode and selected station code move the camera, reset the background and
 * selection, and highlight one marker.
 */
package jp.co.velsalio.tcpquickapps.map

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import jp.co.velsalio.tcpapps.logic.json.impl.PlotStationInfoDto
import jp.co.velsalio.tcpapps.logic.json.impl.SelectPlotStationOutDto
import jp.co.velsalio.tcpquickapps.R
import jp.co.velsalio.tcpquickapps.common.BiometricPromptHelper
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity
import jp.co.velsalio.tcpquickapps.common.CommonBaseFragment
import jp.co.velsalio.tcpquickapps.common.PermissionUtil
import jp.co.velsalio.tcpquickapps.context.TcpAppsApplication
import jp.co.velsalio.tcpquickapps.databinding.MapAreaFragmentBinding
import jp.co.velsalio.tcpquickapps.news.TcpEmergencyNewsActivity
import jp.co.velsalio.tcpquickapps.select.TcpConditionSelectActivity
import jp.co.velsalio.tcpquickapps.vacancy.TcpVacancyConditionSelectActivity
import jp.co.velsalio.tcpquickapps.vacancy.TcpVacancyTutorialActivity

/**
 * Both interfaces meet here: the fragment lifecycle creates the binding and observers, and the
 * OnMapReadyCallback supplies the map that every marker and circle call depends on.
 */
class MapAreaFragment : CommonBaseFragment(), OnMapReadyCallback {
    private lateinit var binding: MapAreaFragmentBinding

    private lateinit var commonBaseActivity: CommonBaseActivity

    private lateinit var mapBaseActivity: MapBaseActivity
    private lateinit var mapBaseFragment: MapBaseFragment
    /**
     * Stays null until onMapReady runs, so marker, circle, padding and camera calls made earlier
     * go through ?. and do nothing.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Holds the vacancy-mode range circle around the focused station; removeCircle takes it off
     * the map but leaves the reference in place.
     */
    private var radiusCircle: Circle? = null

    private val viewModel: MapViewModel by activityViewModels()
    /**
     * Pairs each station DTO with the marker drawn for it; the marker click listener and
     * focusStation find stations by searching this list.
     */
    private val stations = mutableListOf<StationMarker>()

    /**
     * Indexed as [availInt][openInt][focusInt] by getMarkerIcon: index 0 of the first level picks
     * the red drawables and 1 the grey ones, index 0 of the second level picks the plain group and
     * 1 the offer group, and the third level holds the closed, plain and vacancy variants in that
     * order.
     */
    private val iconResources = arrayOf(
        arrayOf(
            arrayOf(
                R.drawable.map_marker_red_closed,
                R.drawable.map_marker_red,
                R.drawable.map_marker_red_vacancy
            ),
            arrayOf(
                R.drawable.map_marker_red_offer_closed,
                R.drawable.map_marker_red_offer,
                R.drawable.map_marker_red_offer_vacancy
            )
        ),
        arrayOf(
            arrayOf(
                R.drawable.map_marker_grey_closed,
                R.drawable.map_marker_grey,
                R.drawable.map_marker_grey_vacancy
            ),
            arrayOf(
                R.drawable.map_marker_grey_offer_closed,
                R.drawable.map_marker_grey_offer,
                R.drawable.map_marker_grey_offer_vacancy
            )
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These casts throw ClassCastException unless the host activity is both a
        // CommonBaseActivity and a MapBaseActivity and the parent fragment is a MapBaseFragment.
        commonBaseActivity = activity as CommonBaseActivity
        mapBaseActivity = activity as MapBaseActivity
        mapBaseFragment = parentFragment as MapBaseFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<MapAreaFragmentBinding>(
            inflater, R.layout.fragment_map_area, container, false
        ).apply {
            setFragment(this@MapAreaFragment)
            viewModel = this@MapAreaFragment.viewModel
            // Uses the view lifecycle owner so bound LiveData stops updating when the view is
            // destroyed, even though the fragment itself may live on.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.searchResult.observe(viewLifecycleOwner) { handleSearchResult(it) }
        viewModel.vacancyMode.observe(viewLifecycleOwner) { updateState() }
        // clearSelection sets selectedStationCd to null, which fires this observer again;
        // focusStation then returns at once on the null code.
        viewModel.selectedStationCd.observe(viewLifecycleOwner) { focusStation(it) }
        (childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment)
            .getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the permission on each resume, because location permission may have been
        // granted or revoked while the fragment was paused.
        if (viewModel.isLocationEnabled())
            googleMap?.let {
                it.isMyLocationEnabled = PermissionUtil.isPermissionGranted(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
        // vacancyMode must already hold a value, because the !! here throws on null; the same
        // holds at every other vacancyMode.value!! in this class.
        if (viewModel.vacancyMode.value!!) {
            // The application-wide enabled flag acts as a one-shot request: the selection is
            // cleared once and the flag is reset so a later resume does not clear it again.
            if (TcpAppsApplication.getInstance().enabled) {
                clearSelection()
                TcpAppsApplication.getInstance().enabled = false
            }
            // Keeps the existing circle in step with a range that may have changed in a
            // condition-select screen.
            if (radiusCircle == null || radiusCircle!!.radius != common.searchCondition.rangeCd.toDouble())
                radiusCircle?.radius = common.searchCondition.rangeCd.toDouble()
        }
        updateBackground()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        this.googleMap?.apply {
            isMyLocationEnabled = PermissionUtil.isPermissionGranted(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isMyLocationButtonEnabled = false
            isIndoorEnabled = false
            uiSettings.isTiltGesturesEnabled = false
            uiSettings.isZoomGesturesEnabled = true
            // Starts without bottom padding; onPlotStationsLoaded adds it only once an emergency
            // news flag arrives.
            setMapPadding(false)
            // Registered before the initial moveCamera, so the first idle after that move already
            // saves the starting position.
            addCameraIdleListener()
            // Picks the first candidate whose latitude and longitude are both positive, trying the
            // view model, then saved preferences, then fixed literals. The literals always pass,
            // so first never throws. Example: a view model value of (0.0, 0.0) is skipped and a
            // saved ("35.5", "139.5") is used.
            val initialLatLng = mutableListOf<Pair<Double, Double>>().apply {
                // パラメータから
                add(Pair(viewModel.getInitialLat(), viewModel.getInitialLon()))
                // プリファレンスから
                val lat = common.getPref("pref_common", "LAT", "35.6741124") as String
                val lon = common.getPref("pref_common", "LON", "139.7638503") as String
                add(Pair(lat.toDouble(), lon.toDouble()))
                // 初期値から
                add(Pair("35.6741124".toDouble(), "139.7638503".toDouble()))
            }.first { it.first > 0.0 && it.second > 0.0 }
            val zoom = common.getPref("pref_common", "ZOOM", 18.0f) as Float
            moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(initialLatLng.first, initialLatLng.second), zoom
                )
            )
            // Returning true consumes the click, so the map's default behaviour of showing an info
            // window and centring on the marker does not run; the highlight comes from the
            // selectedStationCd observer instead.
            setOnMarkerClickListener {
                stations.find { m -> m.marker == it }?.dto?.also { dto ->
                    viewModel.selectedStationCd.value = dto.stationCd
                    viewModel.selectedStation.value = dto
                }
                true
            }
        }
    }

    private fun addCameraIdleListener() {
        googleMap?.let { map ->
            map.setOnCameraIdleListener {
                // Pushes the four corners of the visible region to the view model after every pan
                // or zoom, and saves centre and zoom so onMapReady can restore them next time.
                val visibleRegion = map.projection.visibleRegion
                viewModel.setFarLeft(visibleRegion.farLeft)
                viewModel.setFarRight(visibleRegion.farRight)
                viewModel.setNearLeft(visibleRegion.nearLeft)
                viewModel.setNearRight(visibleRegion.nearRight)
                val currLatLng = map.cameraPosition.target
                common.setPref("pref_common", "LAT", currLatLng.latitude.toString())
                common.setPref("pref_common", "LON", currLatLng.longitude.toString())
                common.setPref("pref_common", "ZOOM", map.cameraPosition.zoom)
                viewModel.mapCenter.value = currLatLng
            }
        }
    }

    /**
     * Runs on every vacancyMode change, so switching modes also drops any selection and circle.
     */
    private fun updateState() {
        updateBackground()
        clearSelection()
    }

    private fun updateBackground() {
        // Vacancy mode takes priority over emergency news; when neither applies, the plain
        // background is used.
        when {
            viewModel.vacancyMode.value!! -> {
                if (common.isVacancyAvailable())
                    binding.backgroundView.setBackgroundResource(R.drawable.map_background_availble)
                else
                    binding.backgroundView.setBackgroundResource(R.drawable.map_background_notavail)
            }
            common.isEmergencyNews() ->
                binding.backgroundView.setBackgroundResource(R.drawable.map_background_dark)
            else ->
                binding.backgroundView.setBackgroundResource(R.drawable.map_background)
        }
    }

    /**
     * Rebuilds all markers from the loaded list, then shows or hides the emergency news bar only
     * when the flag differs from what is currently shown, so repeated loads with the same flag
     * leave the padding untouched.
     */
    fun onPlotStationsLoaded(outDto: SelectPlotStationOutDto) {
        // マーカーを更新
        updateMarkers(outDto.stationInfoList)

        // 緊急ニュースを制御
        when {
            outDto.isEmergencyNewsFlg && !viewModel.emergencyNewsVisible.value!! -> {
                // 緊急ニュースバーを表示
                viewModel.emergencyNewsVisible.value = true
                setMapPadding(true)
            }
            !outDto.isEmergencyNewsFlg && viewModel.emergencyNewsVisible.value!! -> {
                // 緊急ニュースバーを非表示
                viewModel.emergencyNewsVisible.value = false
                setMapPadding(false)
            }
        }
    }

    private fun setMapPadding(isEmergencyNewsFlg: Boolean) {
        // The top padding is always margin_map_controller, and the bottom padding is added only
        // while the emergency bar is shown, which keeps map controls clear of both.
        val padding = resources.getDimensionPixelSize(R.dimen.margin_map_controller)
        when (isEmergencyNewsFlg) {
            true -> {
                val paddingBottom = resources.getDimensionPixelSize(R.dimen.padding_map_bottom)
                googleMap?.setPadding(0, padding, 0, paddingBottom)
            }
            false -> googleMap?.setPadding(0, padding, 0, 0)
        }
    }

    private fun updateMarkers(list: List<PlotStationInfoDto>) {
        // Markers have to be removed while stations still holds them, because removeMarkers walks
        // that list; clearing it first would leave the old markers on the map.
        removeMarkers()
        stations.clear()
        if (list.isEmpty()) return
        list.forEach { dto ->
            val lat: Double = baseActivity.parseCoordinate(dto.stationLat)
            val lon: Double = baseActivity.parseCoordinate(dto.stationLon)
            val markerOptions = MarkerOptions()
                .position(LatLng(lat, lon))
                .icon(getMarkerIcon(dto, false))
            val marker = googleMap?.addMarker(markerOptions)
            marker?.setAnchor(0.5f, 1.0f)
            // The marker is null when the map is not ready yet, and such entries are kept anyway,
            // with the ?. calls further down skipping them.
            stations.add(StationMarker(dto).apply { this.marker = marker })
        }
        // occupied is the first manned station whose car list is non-empty.
        val vacancyStations = stations.filter { !it.dto.isUnmannedFlg }
        val occupied = vacancyStations.find { it.dto.carInfoList.size > 0 }
        // In vacancy mode the selected station keeps its focused icon after a reload. Outside
        // vacancy mode, and while in range, the first occupied station is highlighted instead.
        if (viewModel.vacancyMode.value!! && !viewModel.selectedStationCd.value.isNullOrEmpty())
            stations.find { it.dto.stationCd == viewModel.selectedStationCd.value }
                ?.also { m ->
                    m.marker?.setIcon(getMarkerIcon(m.dto, true))
                }
        else if (occupied != null && !viewModel.isOutOfRange() && !viewModel.vacancyMode.value!!)
            occupied.also {
                it.marker?.setIcon(getMarkerIcon(it.dto, true))
            }
    }

    /**
     * Resets every marker to its unfocused icon, so focusStation leaves exactly one marker
     * highlighted.
     */
    private fun refreshMarkerIcons() {
        stations.forEach { m ->
            m.marker?.setIcon(getMarkerIcon(m.dto, false))
        }
    }

    private fun getMarkerIcon(dto: PlotStationInfoDto, focused: Boolean): BitmapDescriptor {
        // A station counts as unavailable (index 0) when it is manned with no cars, or whenever
        // the view model reports out of range. Example: empty car list, isUnmannedFlg false,
        // isOpenFlg true, focused in vacancy mode gives [0][1][2], which is
        // map_marker_red_offer_vacancy.
        val availInt =
            if ((dto.carInfoList.size <= 0 && !dto.isUnmannedFlg) || viewModel.isOutOfRange()) 0 else 1
        val openInt = if (dto.isOpenFlg) 1 else 0
        val focusInt = if (focused) {
            if (viewModel.vacancyMode.value!!) 2 else 1
        } else 0
        return BitmapDescriptorFactory.fromResource(iconResources[availInt][openInt][focusInt])
    }

    private fun drawCircle(center: LatLng) {
        // Uses rangeCd converted to a double as the circle radius, which the Maps API measures in
        // metres.
        radiusCircle = googleMap?.addCircle(
            CircleOptions()
                .center(center)
                .radius(common.searchCondition.rangeCd.toDouble())
                .fillColor(ContextCompat.getColor(context!!, R.color.vacancy_circle_fill))
                .strokeColor(ContextCompat.getColor(context!!, R.color.vacancy_circle_stroke))
                .strokeWidth(
                    resources.getDimensionPixelSize(R.dimen.vacancy_circle_stroke_width).toFloat()
                )
        )
    }

    private fun removeCircle() {
        radiusCircle?.remove()
    }

    /**
     * Nulling selectedStationCd and selectedStation lets observers and bound views drop the
     * selection; marker icons are not reset here.
     */
    fun clearSelection() {
        removeCircle()
        viewModel.selectedStationCd.value = null
        viewModel.selectedStation.value = null
    }

    fun removeMarkers() {
        stations.forEach { m -> m.marker?.remove() }
    }

    private fun focusStation(cd: String?) {
        if (cd.isNullOrEmpty()) return
        refreshMarkerIcons()
        // In vacancy mode the old circle is removed before the new one is drawn, so only one range
        // circle is shown at a time.
        stations.find { it.dto.stationCd == cd }?.also { m ->
            m.marker?.setIcon(getMarkerIcon(m.dto, true))
            if (viewModel.vacancyMode.value!!) {
                removeCircle()
                drawCircle(m.marker!!.position)
            }
        }
    }

    private fun handleSearchResult(searchResult: MapViewModel.SearchResult) {
        searchResult.let { result ->
            when (result.status) {
                MapViewModel.SearchResult.ResultStatus.SUCCESS -> {
                    viewModel.searchErrorVisible.value = false
                    // A SUCCESS result must carry a non-null address, because the !! here throws
                    // otherwise.
                    result.address!!.apply {
                        val update = CameraUpdateFactory.newLatLng(LatLng(latitude, longitude))
                        googleMap?.moveCamera(update)
                    }
                }
                // Both failure statuses show a dialog and set searchErrorVisible, while success
                // clears it; statuses not listed here are ignored.
                MapViewModel.SearchResult.ResultStatus.NOT_FOUND -> {
                    val title = resources.getString(R.string.dialog_title_search_map)
                    val msg = resources.getString(R.string.dialog_message_search_map)
                    commonBaseActivity.showAlertDialog(title, msg)
                    viewModel.searchErrorVisible.value = true
                }
                MapViewModel.SearchResult.ResultStatus.ERROR -> {
                    val title = resources.getString(R.string.dialog_title_common_error_io)
                    val msg = resources.getString(R.string.dialog_message_common_error_io)
                    commonBaseActivity.showAlertDialog(title, msg)
                    viewModel.searchErrorVisible.value = true
                }
                else -> Unit
            }
        }
    }

    fun openConditionSelect() {
        // Opens the condition screen that matches the current mode.
        if (viewModel.vacancyMode.value!!)
            startActivity(Intent(requireContext(), TcpVacancyConditionSelectActivity::class.java))
        else
            startActivity(Intent(requireContext(), TcpConditionSelectActivity::class.java))
    }

    fun moveToCurrentLocation() {
        val helper = getHelper()
        // The camera is moved only in the callback, once BiometricPromptHelper delivers a
        // location.
        BiometricPromptHelper.requestLocation(helper, { location ->
            val update =
                CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude))
            googleMap?.moveCamera(update)
        })
    }

    fun showSearchError() {
        viewModel.searchErrorVisible.value = true
    }

    fun openEmergencyNews() {
        startActivity(Intent(requireContext(), TcpEmergencyNewsActivity::class.java))
    }

    fun onStartClick() {
        when (viewModel.vacancyMode.value!!) {
            false
            -> {
                // Vacancy mode can't be entered while out of range; a dialog is shown and the mode
                // stays off.
                if (viewModel.isOutOfRange()) {
                    commonBaseActivity.showDialog(
                        null, getString(R.string.dialog_msg_out_of_vacancy_area),
                        getString(R.string.dialog_btn_yes)
                    )
                    return
                }
                // onComplete is either run directly when logged in or passed to launchLogin to run
                // after login. It turns vacancy mode on, then either shows the tutorial or, when
                // the tutorial is disabled, refreshes the map via the parent fragment.
                val onComplete = {
                    viewModel.vacancyMode.value = true
                    val app = TcpAppsApplication.getInstance()
                    if (!app.isVacancyTutorialDisabled())
                        startActivity(
                            Intent(requireContext(), TcpVacancyTutorialActivity::class.java)
                        )
                    else
                        mapBaseFragment.updateMap()
                }
                if (!common.isLoggedIn())
                    baseActivity.launchLogin(onComplete)
                else
                    onComplete()
            }
            true -> {
                // Leaving vacancy mode needs no login; the parent map is refreshed at once.
                viewModel.vacancyMode.value = false
                mapBaseFragment.updateMap()
            }
        }
    }

    fun hideSearchError() {
        viewModel.searchErrorVisible.value = false
    }

    companion object
}
