/*
 * Runs the map part of a map screen inside a parent MapBaseFragment, sharing MapViewModel with the
 * activity so its LiveData and mapEvent flow drive what the map shows. Once the view exists,
 * onViewCreated registers the observers and then requests the map asynchronously. onMapReady then
 * configures the map, places the camera and installs a marker click handler that writes the tapped
 * station's code into the view model. That change reaches the selectedStationCd observer, which
 * redraws the marker through updateMarker and the iconResIds table. A pending-action slot lets
 * callers ask for the fine location permission and run work only after it is granted.
 */
package jp.co.velsalio.tcarapps.map

import android.Manifest
import android.location.Location
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import jp.co.velsalio.tcpapps.logic.json.impl.PlotStationInfoDto
import kotlinx.coroutines.launch
import unnamed.LocationRequester
import unnamed.MapAreaAction
import unnamed.MapAreaAction2
import unnamed.MapAreaFragmentBinding
import unnamed.CommonBindingUtils
import unnamed.MultiCallback2
import unnamed.ReservationPrefs
import unnamed.StationMarker

/**
 * マップ共通フラグメント(地図表示部分)
 *
 */
class MapAreaFragment : CommonBaseFragment(), OnMapReadyCallback {
    /**
     * Scoped to the activity, so other fragments of the same activity read and write the same
     * selection, mode and range state.
     */
    val viewModel: MapViewModel by activityViewModels()
    lateinit var hostActivity: CommonBaseActivity
    lateinit var mapBaseActivity: MapBaseActivity
    lateinit var binding: MapAreaFragmentBinding
    lateinit var mapBaseFragment: MapBaseFragment
    /**
     * Stays null until onMapReady, and every use in this class goes through a null check or a safe
     * call.
     */
    @JvmField
    var googleMap: GoogleMap? = null
    /**
     * Its radius is kept equal to the vacancy range's rangeCd, read as metres. clearSelection
     * removes it from the map.
     */
    @JvmField
    var areaCircle: Circle? = null
    @JvmField
    var mapInitialized: Boolean = false

    /**
     * 駅マーカー一覧
     */
    @JvmField
    val stationMarkers = arrayListOf<StationMarker>()

    /**
     * These casts throw unless the host activity is both a CommonBaseActivity and a
     * MapBaseActivity and the parent fragment is a MapBaseFragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = activity as CommonBaseActivity
        mapBaseActivity = activity as MapBaseActivity
        mapBaseFragment = parentFragment as MapBaseFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_map_area, container, false
        )
        binding.fragment = this
        binding.mapViewModel = viewModel
        // Ties the binding to the view's lifecycle, so bound LiveData stops updating once the view
        // is destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Enabling the my-location layer without the permission throws a SecurityException, which is
     * why the flag is set from a permission check. onResume repeats the check after a request.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.isMyLocationEnabled = CommonBindingUtils.hasPermission(
            requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
        )
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.isIndoorEnabled = false
        googleMap.uiSettings.isTiltGesturesEnabled = false
        googleMap.uiSettings.isZoomGesturesEnabled = true
        // Padding is applied before the first camera move, so the initial centre already accounts
        // for the top filter band.
        setMapPadding(false)
        // 地図移動後
        this.googleMap?.let { map ->
            map.setOnCameraIdleListener {
                MultiCallback2(0, map, this).onCameraIdle()
            }
        }
        // 呼び出し座標初期化
        val listOfAreasWithCd = ArrayList<Pair<Double, Double>>()

        // 優先度(1) 座標指定
        listOfAreasWithCd.add(Pair(viewModel.centerLat, viewModel.centerLng))
        // 優先度(2) 保存済みの座標
        val lat = getCommon().getPref("pref_common", "LAT", "35.6741124") as String
        val lon = getCommon().getPref("pref_common", "LON", "139.7638503") as String
        listOfAreasWithCd.add(Pair(lat.toDouble(), lon.toDouble()))
        // 優先度(3) 既定の座標
        listOfAreasWithCd.add(Pair("35.6741124".toDouble(), "139.7638503".toDouble()))
        // Takes the first candidate whose latitude and longitude are both above zero, so a zero
        // view-model centre falls through to the saved position. The last entry is positive in
        // both values, so the search always ends with a position.
        val info = listOfAreasWithCd.find { it.first > 0 && it.second > 0 }

        // Zoom defaults to 18.0 when nothing is saved.
        val zoom = getCommon().getPref("pref_common", "ZOOM", 18.0f) as Float
        val update =
            CameraUpdateFactory.newLatLngZoom(
                LatLng(info?.first ?: 0.0, info?.second ?: 0.0),
                zoom
            )
        googleMap.moveCamera(update)

        // マーカークリック時処理
        googleMap.setOnMarkerClickListener { marker ->
            val i = stationMarkers.find { it.marker == marker }?.station
            // Only PlotStationInfoDto stations change the selection. Returning false keeps the
            // map's default marker-click behaviour (centring and info window).
            if (i is PlotStationInfoDto) {
                viewModel.selectedStationCd.value = i.stationCd
            }
            false
        }
    }

    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        // locationPermissionRequested is set by the permission result callback, so coming back
        // from the dialog re-evaluates the my-location layer here.
        if (viewModel.locationPermissionRequested && googleMap != null) {
            val map = googleMap!!
            map.isMyLocationEnabled = CommonBindingUtils.hasPermission(
                requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
        // 距離更新
        if (viewModel.fromVacancySearch.value!!) {
            val radius = areaCircle?.radius
            val kilo = getCommon().getVacancyRange().rangeCd.toDouble()
            // Example: with a 500 m circle and rangeCd 1000, the radius becomes 1000.0. With no
            // circle, nothing changes.
            if (radius == null || radius != kilo) {
                areaCircle?.radius = getCommon().getVacancyRange().rangeCd.toDouble()
            }
        }
        updateButtonBackground()
    }

    /**
     * boolean requests selection (true), deselection (false) or keeping the current selection
     * (null). A null clickable keeps the marker's current dimming.
     */
    fun updateMarker(target: StationMarker, boolean: Boolean?, clickable: Boolean?) {
        val info = target.station
        // グレーアウトフラグ
        val grayOut: Boolean
        if (clickable != null) {
            // An unmanned station is greyed whenever an end date is chosen. A clickable station is
            // greyed only when an end date is chosen and it is outside both the booking limit and
            // the reservable days. Every other case is not greyed.
            grayOut = when {
                // 無人駅フラグが立っている＆日付選択済み
                info.isUnmannedFlg && getCommon().getReserveEndDate() != null -> true
                // 駅クリック可能＆日付選択済み＆予約可能期間外
                clickable && getCommon().getReserveEndDate() != null -> {
                    !(getCommon().isWithinBookingLimit(info.isTcarStationFlg) || getCommon().isWithinReservableDays(info.isTcarStationFlg))
                }
                else -> false
            }
        } else {
            grayOut = target.dimmed
        }
        // Open stations use index 1 and closed ones index 0 in the middle level of iconResIds.
        val positioning = if (info.isOpenFlg) 1 else 0
        val selectIndex: Int
        // false gives index 0. true, or null on a marker already marked selected, gives 2 in
        // vacancy-search mode and 1 otherwise.
        if (boolean == null) {
            selectIndex = if (target.selected) {
                if (viewModel.fromVacancySearch.value!!) 2 else 1
            } else {
                1
            }
        } else {
            selectIndex = if (!boolean) 0 else if (viewModel.fromVacancySearch.value!!) 2 else 1
        }
        getCommon()
        // Example: a greyed, open station selected in vacancy-search mode reads
        // iconResIds[1][1][2], which is marker_gray_open_selected.
        val bitmap = BitmapDescriptorFactory.fromBitmap(
            ReservationPrefs.drawableToBitmap(requireContext(), iconResIds[if (grayOut) 1 else 0][positioning][selectIndex])
        )
        val selected = selectIndex != 0
        val dimmed = grayOut
        // Only a marker that exists and has a tag is redrawn. Otherwise the selected and dimmed
        // flags are left as they were, so they keep matching the icon on screen.
        if (target.marker != null) {
            val m = target.marker!!
            if (m.tag != null) {
                m.setIcon(bitmap)
                target.selected = selected
                target.dimmed = dimmed
            }
        }
    }

    /**
     * フォームとマーカー選択状態クリア
     */
    fun clearSelection() {
        areaCircle?.let { c ->
            c.remove()
        }
        // Setting null reaches the selectedStationCd observer, which returns early on null.
        viewModel.selectedStationCd.value = null
        viewModel.selectedStation.value = null
    }

    /**
     * マーカーアイコン [グレーアウト][営業中][選択状態]
     */
    val iconResIds = arrayOf(
        arrayOf(
            arrayOf(
                R.drawable.marker_closed,
                R.drawable.marker_closed_selected,
                R.drawable.marker_closed_selected
            ),
            arrayOf(
                R.drawable.marker_open,
                R.drawable.marker_open_selected,
                R.drawable.marker_open_selected
            )
        ),
        arrayOf(
            arrayOf(
                R.drawable.marker_gray_closed,
                R.drawable.marker_gray_closed_selected,
                R.drawable.marker_gray_closed_selected
            ),
            arrayOf(
                R.drawable.marker_gray_open,
                R.drawable.marker_gray_open_selected,
                R.drawable.marker_gray_open_selected
            )
        )
    )

    /**
     * 切替ボタン背景更新処理
     */
    fun updateButtonBackground() {
        // In vacancy-search mode the button is off only when no car class is chosen and rangeCd is
        // 500. Otherwise the quick preferences decide.
        if (viewModel.fromVacancySearch.value!!) {
            val prefs = getCommon()
            val dto = prefs.getVacancyRange()
            // 車種未指定かつ既定の範囲(500)
            if (prefs.getCarClassId() == 0 && dto.rangeCd == 500) {
                binding.button.setBackgroundResource(R.drawable.map_vacancy_button_off)
            } else {
                binding.button.setBackgroundResource(R.drawable.map_vacancy_button_on)
            }
        } else {
            if (getCommon().hasQuickPrefs()) {
                binding.button.setBackgroundResource(R.drawable.map_condition_button_on)
            } else {
                binding.button.setBackgroundResource(R.drawable.map_condition_button_off)
            }
        }
    }

    /**
     * The top padding always keeps the map's controls and centre below the filter band. With true,
     * the bottom reserves the alert height. The fromVacancySearch observer passes its own value
     * here.
     */
    fun setMapPadding(withinBoundsError: Boolean) {
        val filterHeight = resources.getDimensionPixelSize(R.dimen.map_filter_height)
        if (withinBoundsError) {
            val alertHeight = resources.getDimensionPixelSize(R.dimen.map_alert_height)
            googleMap?.setPadding(0, filterHeight, 0, alertHeight)
        } else {
            googleMap?.setPadding(0, filterHeight, 0, 0)
        }
    }

    /** Switches the map to vacancy mode (opened by the toggle once location may be used). */
    fun showDatePicker() {
        MapAreaAction(this, 0).invoke()
    }

    fun locationProvider(): LocationRequester = getHelper()

    /** Moves the camera to the device's location. */
    fun moveToCurrentLocation(location: Location) {
        MapAreaAction2(this, 2).invoke(location)
    }

    /** The location permission: whether it is held, and asking for it before an action. */
    inner class LocationPermission {
        fun isGranted(): Boolean = CommonBindingUtils.hasPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)

        /** Asks for the permission; [action] runs once it is granted. */
        fun launch(action: () -> Unit) {
            // The slot holds only the latest action, so a second launch before the result replaces
            // the first.
            pendingPermissionAction = action
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private val locationPermission = LocationPermission()
    private var pendingPermissionAction: (() -> Unit)? = null
    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val locationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            viewModel.locationPermissionRequested = true
            val action = pendingPermissionAction
            // Cleared before running, so each result runs an action at most once. A denial drops
            // it.
            pendingPermissionAction = null
            if (granted) {
                action?.invoke()
            }
        }

    fun permissionState(): LocationPermission = locationPermission

    fun permissionRequest(): LocationPermission = locationPermission

    /**
     * Set on a hide animation, it releases the hiding state when the animation ends.
     */
    class HideAnimationListener(
        private val fragment: MapAreaFragment, private val layout: FrameLayout
    ) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            // hidingView is cleared before the layout is hidden.
            fragment.viewModel.hidingView.value = null
            layout.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 住所検索結果
        viewModel.geocodeResult.observe(viewLifecycleOwner) { result ->
            MapAreaAction2(this, 0).invoke(result)
        }
        // 駅ページ切り替え時の処理
        viewModel.stationPageAction.observe(viewLifecycleOwner) {
            clearSelection()
        }
        // 駅テーブル or 車種フォームの表示切替
        viewModel.fromVacancySearch.observe(viewLifecycleOwner) { visible ->
            setMapPadding(visible)
            updateButtonBackground()
        }
        // 駅切り替え処理
        viewModel.selectedStationCd.observe(viewLifecycleOwner) { next ->
            if (next.isNullOrEmpty()) {
                // Empty or null codes are ignored, including the null written by clearSelection.
                return@observe
            }

            val find = stationMarkers.find { it.station.stationCd == next }
            // Passing a null clickable keeps the marker's dimming and only changes its selected
            // icon.
            find?.let { target ->
                updateMarker(target, true, null)
            }
            // The other markers deselected and, in vacancy mode, the range circle drawn around the station.
            MapAreaAction2(this, 1).invoke(next)
        }
        // 距離切り替え処理
        viewModel.searchRange.observe(viewLifecycleOwner) {
            // Without a circle only the button is refreshed.
            areaCircle?.radius = getCommon().getVacancyRange().rangeCd.toDouble()
            updateButtonBackground()
        }
        // マップイベント監視
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so
            // events are handled only while the view is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mapEvent.collect { (action, v) ->
                    // イベント種別の序数で分岐
                    if (action.ordinal == 2) {
                        // Throws if an ordinal-2 event does not carry a Boolean.
                        val clickable = v as Boolean

                        // 通常駅選択
                        val selected = viewModel.selectedStationCd.value
                        if (selected == null || selected.isEmpty()) {
                            // return@collect skips only this event, and collection continues.
                            return@collect
                        }
                        val dto =
                            stationMarkers.find { it.station.stationCd == selected }
                        if (dto != null) {
                            updateMarker(dto, null, clickable)
                        }
                    } else if (action.ordinal == 3) {
                        clearSelection()
                    }
                }
            }
        }
        // Requested last, after the observers exist. Until onMapReady runs, googleMap stays null.
        val map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        map.getMapAsync(this)
    }
}
