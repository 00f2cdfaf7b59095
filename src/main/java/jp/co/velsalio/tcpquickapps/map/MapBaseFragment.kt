/*
 * Runs the map screen. It inflates a layout holding header, map and bottom child fragments and
 * binds them to a MapViewModel shared with the host activity. Setup in onViewCreated checks Play
 * services, asks for location permission and subscribes to the view model's LiveData and flows.
 * Each flow result goes to a handler that updates the child fragments, shows a dialog or starts
 * the next activity. updateMap is the central refresh: it always clears markers and search state,
 * and it asks for stations only at a sufficient stored zoom. The stopped and busy flags are shared
 * across lifecycle callbacks, request starters and result handlers.
 */
package jp.co.velsalio.tcpquickapps.map

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import jp.co.velsalio.tcpapps.logic.LogicConstants
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.RegistWaitingVacantInAreaOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.SelectPlotStationOutDto
import jp.co.velsalio.tcpquickapps.R
import jp.co.velsalio.tcpquickapps.common.AppFlags
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity
import jp.co.velsalio.tcpquickapps.common.CommonBaseFragment
import jp.co.velsalio.tcpquickapps.common.CommonUtil
import jp.co.velsalio.tcpquickapps.common.PermissionUtil
import jp.co.velsalio.tcpquickapps.common.VersionUpNoticeActivity
import jp.co.velsalio.tcpquickapps.context.TcpAppsApplication
import jp.co.velsalio.tcpquickapps.notification.TcpNotificationGuidanceActivity
import jp.co.velsalio.tcpquickapps.reserve.TcarReserveConfirmInfoActivity
import jp.co.velsalio.tcpquickapps.reserve.TcpPreConfirmMessageActivity
import jp.co.velsalio.tcpquickapps.reserve.TcpReserveConfirmInfoActivity
import jp.co.velsalio.tcpquickapps.vacancy.TcpVacancyCompleteActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import unnamed.ApiResult
import unnamed.FragmentMapBaseBinding
import unnamed.NewsRepository

class MapBaseFragment : CommonBaseFragment() {

    /**
     * Set in onViewCreated and cleared by the first reloadMap, so only the first location update
     * animates; later updates fit the zoom instead.
     */
    private var initialLoad = false
    /**
     * Set in onStop and cleared in onResume. onResume skips its refresh unless a stop came first,
     * so the resume right after creation does no extra work. Station results that arrive while
     * this is set are not plotted.
     */
    private var stopped = false
    /**
     * Set when a reserve or waiting request starts and cleared by every matching result or error
     * handler, so a second tap is ignored until the first request answers.
     */
    private var busy = false
    /**
     * Stations load only at a stored zoom of at least this value; see isZoomSufficient.
     */
    private val minZoom = 14.0f

    private lateinit var binding: FragmentMapBaseBinding
    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view and is
     * shared with other fragments that ask for it the same way.
     */
    private val viewModel: MapViewModel by activityViewModels()

    private lateinit var newsManager: NewsRepository
    private lateinit var headerAreaFragment: MapHeaderAreaFragment
    private lateinit var mapAreaFragment: MapAreaFragment
    private lateinit var bottomAreaFragment: MapBottomAreaFragment

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // The layout reads fragment and viewModel from the binding. Using the view lifecycle owner
        // stops LiveData bindings when the view is destroyed, not when the fragment is.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_map_base,
                container,
                false
        )
        binding.fragment = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        // Passed first, because the later setup steps and observers go through the view model.
        viewModel.setCommon(common)
        initialLoad = true
        newsManager = NewsRepository(requireContext())
        // Child fragments come from the inflated layout. The casts throw if an id is missing or
        // holds another type, and later methods use these lateinit fields without checks.
        headerAreaFragment = childFragmentManager.findFragmentById(R.id.header_area_common) as MapHeaderAreaFragment
        mapAreaFragment = childFragmentManager.findFragmentById(R.id.map_area_common) as MapAreaFragment
        bottomAreaFragment = childFragmentManager.findFragmentById(R.id.bottom_area_common) as MapBottomAreaFragment

        // Hides the current-location layout when Play services are unavailable; checkPlayServices
        // shows its own dialog in that case.
        setCurrentLayoutVisible(checkPlayServices())
        bindNewsManager()
        commonHelper.refresh()
        val app = TcpAppsApplication.getInstance()
        if (app.shouldShowGuidance()) {
            startActivity(Intent(requireContext(), TcpNotificationGuidanceActivity::class.java))
        }
        // Request code 0. This fragment does not read the permission result.
        if (!PermissionUtil.hasPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            requireActivity().requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    0
            )
        }
        // Mirrors the searching flag that doSearchMap sets around a geocoder search.
        viewModel.searching.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showProgressDialog(getString(R.string.msg_searching))
            } else {
                dismissProgressDialog()
            }
        }
        // A null location is ignored. Each non-null location triggers a map reload.
        viewModel.latLng.observe(viewLifecycleOwner) { latLng ->
            if (latLng == null) {
                return@observe
            }
            reloadMap()
        }

        // All six flows are collected in the view lifecycle scope, so collection stops with the
        // view and restarts with each new view.
        viewModel.plotStationResult
            .onEach { result: ApiResult -> handlePlotStationResult(result) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.stationError
            .onEach { result: ApiResult -> handleStationError(result) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.preConfirmResult
            .onEach { result: ApiResult -> handlePreConfirmResult(result) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.reserveError
            .onEach { result: ApiResult -> handleReserveError(result) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.waitingRegistered
            .onEach { result: ApiResult -> handleWaitingRegistered(result) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.cancelError
            .onEach { result: ApiResult -> handleCancelError(result) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // The first resume after creation returns here, because onViewCreated already did this
        // work.
        if (!stopped) {
            return
        }
        stopped = false
        setCurrentLayoutVisible(checkPlayServices())
        if (!viewModel.isReadyForResume()) {
            return
        }
        // A logged-out user keeps no pending state, so the flag is cleared before the map
        // refreshes.
        if (!common.isLogin) {
            if (viewModel.pending.value!!) {
                viewModel.pending.value = false
            }
        }
        // Reattaches the news listener and then refreshes with animation.
        bindNewsManager()
        updateMap(animate = true)
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    /**
     * Returns true only for SUCCESS. Every other status shows a dialog and returns false.
     */
    private fun checkPlayServices(): Boolean {
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        if (status != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(status)) {
                try {
                    // If the Play services package was disabled by the user, SERVICE_DISABLED is
                    // reported instead of the original status. A failed lookup falls back to the
                    // original status.
                    val setting = requireActivity().packageManager.getApplicationEnabledSetting("com.google.android.gms")
                    if (setting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT ||
                            setting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        showPlayServicesError(status)
                    } else {
                        showPlayServicesError(ConnectionResult.SERVICE_DISABLED)
                    }
                } catch (e: Exception) {
                    showPlayServicesError(status)
                }
            } else {
                // A status the user cannot resolve ends the activity when the dialog is closed.
                commonActivity.showDialog(
                        resources.getString(R.string.tap_and_go),
                        resources.getString(R.string.not_available_device),
                        resources.getString(R.string.close)
                ) { _, _ -> requireActivity().finish() }
            }
            return false
        }
        return true
    }

    private fun showPlayServicesError(status: Int) {
        // Request code 1. Cancelling the dialog finishes the activity.
        GoogleApiAvailability.getInstance().showErrorDialogFragment(
                requireActivity(),
                status,
                1
        ) { requireActivity().finish() }
    }

    private fun setCurrentLayoutVisible(play: Boolean) {
        viewModel.setLayoutVisible(play)
        if (play) {
            binding.currentLayout.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the layout's space, so surrounding views do not shift.
            binding.currentLayout.visibility = View.INVISIBLE
        }
    }

    private fun bindNewsManager() {
        // Called from onViewCreated and again from onResume. Each news flag reported is written
        // straight into the view model.
        newsManager.setListener(NewsRepository.Listener { newsFlag -> viewModel.newsFlag.value = newsFlag })
    }

    private fun clearSelection() {
        // Resets the account selection and the nearest-station flag together. The error handlers
        // and non-member results use this.
        common.resetAccount()
        viewModel.nearestStation.value = false
    }

    private fun showVersionNotice(res: SelectPlotStationOutDto) {
        // Only two codes act. NEWEST stores the info date as yyyyMMddHHmmss and offers a store
        // dialog. GUARANTEE opens the version notice screen. Any other code does nothing.
        if (LogicConstants.VersionUpNoticeKbn.NEWEST.code() == res.versionUpNoticeKbn) {
            common.saveSetting(
                    "UPDATE",
                    "NEWEST_VERSION_NOTICE_DATE",
                    common.format("yyyyMMddHHmmss", res.getInfoDate)
            )
            commonActivity.showTwoButtonDialog(
                    getString(R.string.appstore_title),
                    getString(R.string.appstore_msg),
                    getString(R.string.appstore_update),
                    { _, _ ->
                        try {
                            startActivity(CommonUtil.createStoreIntent(requireContext()))
                        } catch (e: Exception) {
                            // Failing to start the store intent shows a system error instead of
                            // crashing.
                            commonActivity.showSystemError()
                        }
                    },
                    getString(R.string.appstore_close),
                    { _, _ -> }
            )
        } else if (LogicConstants.VersionUpNoticeKbn.GUARANTEE.code() == res.versionUpNoticeKbn) {
            val intent = Intent(requireContext(), VersionUpNoticeActivity::class.java)
            intent.putExtra("pre_screen", VersionUpNoticeActivity.PreScreen.COMMON)
            startActivity(intent)
        }
    }

    fun resetMapView() {
        updateMap()
    }

    /**
     * searching is posted true before the search and false after doSearchTask returns, which shows
     * and hides the progress dialog through the observer.
     */
    fun doSearchMap(query: String, context: Context) {
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.searching.postValue(true)
            doSearchTask(query, context)
            viewModel.searching.postValue(false)
        }
    }

    private suspend fun doSearchTask(query: String, context: Context) {
        // Geocoding runs on the IO dispatcher. The outcome is always posted to searchResult, even
        // on failure.
        withContext(Dispatchers.IO) {
            val result = MapViewModel.SearchResult()
            // An empty query is NOT_FOUND without calling the geocoder.
            if (query.isEmpty()) {
                result.status = MapViewModel.SearchResult.ResultStatus.NOT_FOUND
            } else {
                try {
                    val geocoder = Geocoder(context, Locale.getDefault())
                    // Asks for at most one match. A null or empty list is NOT_FOUND, and any
                    // exception becomes ERROR.
                    val results: List<Address>? = geocoder.getFromLocationName(query, 1)
                    if (results.isNullOrEmpty()) {
                        result.status = MapViewModel.SearchResult.ResultStatus.NOT_FOUND
                    } else {
                        result.status = MapViewModel.SearchResult.ResultStatus.SUCCESS
                        result.address = results[0]
                    }
                } catch (e: Exception) {
                    result.status = MapViewModel.SearchResult.ResultStatus.ERROR
                }
            }
            viewModel.searchResult.postValue(result)
        }
    }

    fun updateMap(fitZoom: Boolean = false, animate: Boolean = false) {
        // Markers and search state are cleared even when the zoom check then stops the load.
        mapAreaFragment.removeMarkers()
        viewModel.clearSearchState()
        if (!isZoomSufficient()) {
            return
        }
        // loading is set before the request; the plot result and station error handlers both reset
        // it.
        viewModel.loading.value = true
        viewModel.loadStations()
        viewModel.setFitZoom(fitZoom)
        viewModel.setAnimate(animate)
        viewModel.refreshTime()
    }

    private fun isZoomSufficient(): Boolean {
        // Reads the stored zoom, defaulting to 18f. For example, 13.5 is below 14, so the
        // selection is cleared, zoomInsufficient becomes true and false is returned, while 14.0
        // passes.
        val zoom = common.getPref("pref_common", "ZOOM", 18f) as Float
        if (zoom < minZoom) {
            mapAreaFragment.clearSelection()
            viewModel.zoomInsufficient.value = true
            return false
        }
        viewModel.zoomInsufficient.value = false
        return true
    }

    private fun handlePlotStationResult(result: ApiResult) {
        // Reset before any early return, so the loading state never stays on.
        viewModel.loading.value = false
        if (result.data == null) {
            return
        }
        viewModel.clearError()
        if (AppFlags.UuidKeystoreAddFlag.value()) {
            AppFlags.UuidKeystoreAddFlag.clear()
        }
        // The keystore flag and error state are still cleared while stopped, but nothing is
        // plotted.
        if (stopped) {
            return
        }
        val res = result.data as SelectPlotStationOutDto
        // A non-member result drops the account selection and any pending state.
        if (!res.isMemberFlg) {
            clearSelection()
            if (viewModel.pending.value!!) {
                viewModel.pending.value = false
            }
        }
        val appContext = TcpAppsApplication.getInstance()
        appContext.setReservationPossiblePeriod(res.reservableDaysMax)
        // bookingLimitTime is in minutes. For example, 90 is saved as hour "1" and minute "30".
        val hour = res.bookingLimitTime / 60
        val min = res.bookingLimitTime % 60
        TcpAppsApplication.getInstance().saveTime(hour.toString(), min.toString())
        // Runs before the child fragments get the data, so a list it clears is what they receive.
        checkInfoDate(res)
        showVersionNotice(res)
        mapAreaFragment.onPlotStationsLoaded(res)
        bottomAreaFragment.applyStationData(res)
        // nearestStation changes only during a nearest search.
        if (viewModel.isNearestSearch()) {
            viewModel.nearestStation.value = res.isNearestReserveFlg
        }
    }

    private fun handleStationError(result: ApiResult) {
        viewModel.loading.value = false
        if (stopped) {
            return
        }
        val code = result.errorCode
        // An empty code means there is nothing to report.
        if (code.isEmpty()) {
            return
        }
        mapAreaFragment.clearSelection()
        viewModel.hasStationError.value = true
        // E016 shows the reservation period saved from the last successful plot result, with a
        // different text for logged-in users.
        if ("E016" == code) {
            val appContext = TcpAppsApplication.getInstance()
            val period = appContext.getReservationPossiblePeriod()
            val message = if (common.isLogin) {
                getString(R.string.error_e016, period)
            } else {
                getString(R.string.error_e016_without_login, period)
            }
            commonActivity.showDialog(null, message, getString(R.string.close))
        } else {
            commonActivity.handleErrorCode(code)
        }
    }

    private fun checkInfoDate(res: SelectPlotStationOutDto) {
        val date = res.getInfoDate
        // Station data more than 15 minutes away from the device clock is discarded
        if (abs(date.time - Date().time) > 15 * 60 * 1000) {
            // The list is cleared in place, so the same response object reaches the map and bottom
            // fragments with no stations.
            res.stationInfoList.clear()
            commonActivity.showDialog(null, common.getMessage(R.string.err_complete_02), common.getMessage(R.string.close))
        }
    }

    fun startWaiting() {
        // Ignored while another request is outstanding. The progress dialog stays until a handler
        // dismisses it.
        if (busy) {
            return
        }
        busy = true
        showProgressDialog()
        viewModel.startWaiting()
    }

    fun startReserveLoad() {
        // Same guard as startWaiting. The answer arrives as preConfirmResult or reserveError.
        if (busy) {
            return
        }
        busy = true
        showProgressDialog()
        viewModel.reserve()
    }

    private fun handlePreConfirmResult(result: ApiResult) {
        dismissProgressDialog()
        busy = false
        if (result.data == null) {
            return
        }
        val res = result.data as PreConfirmMessageOutDto
        // The reserve target must be set before reserve() is called; the non-null assertion throws
        // otherwise.
        val stationInfo = viewModel.reserveTarget!!
        val isTcar = stationInfo.usesCarClass()
        val intent = Intent()
        intent.putExtra("startTime", viewModel.startDate.value?.time)
        intent.putExtra("useHour", viewModel.useHour.value.toString())
        intent.putExtra("useMinute", viewModel.useMinute.value.toString())
        intent.putExtra("stationCd", stationInfo.stationCd)
        // A car-class station sends its class code, and any other station sends its car id.
        if (isTcar) {
            intent.putExtra("carClass", stationInfo.carInfo.tcarClassCd.toString())
        } else {
            intent.putExtra("carId", stationInfo.carInfo.carId.toLong().toString())
        }
        val prelist = res.preConfirmMessageList
        // Pre-confirm messages take priority and start at index 0. Without them the confirm screen
        // is chosen by whether the station uses a car class.
        if (!prelist.isNullOrEmpty()) {
            intent.putExtra("preConfirmMessage", res)
            intent.putExtra("preConfirmMessageIndex", 0)
            intent.setClass(requireContext(), TcpPreConfirmMessageActivity::class.java)
        } else if (isTcar) {
            intent.setClass(requireContext(), TcarReserveConfirmInfoActivity::class.java)
        } else {
            intent.setClass(requireContext(), TcpReserveConfirmInfoActivity::class.java)
        }
        startActivity(intent)
    }

    private fun handleReserveError(result: ApiResult) {
        dismissProgressDialog()
        busy = false
        val code = result.errorCode
        if (code.isEmpty()) {
            return
        }
        // E021 and E017 get the same locked-operation dialog after the selection is cleared.
        if ("E021" == code || "E017" == code) {
            clearSelection()
            commonActivity.showDialog(getString(R.string.locked_operation_msg), null, getString(R.string.close_and_refresh))
        } else {
            commonActivity.handleErrorCode(code)
        }
    }

    private fun handleWaitingRegistered(result: ApiResult) {
        dismissProgressDialog()
        busy = false
        if (result.data == null) {
            return
        }
        val res = result.data as RegistWaitingVacantInAreaOutDto

        // A returned access token is saved whether or not the registration succeeded.
        if (res.accessToken != null) {
            common.saveAccessToken(res.accessToken)
        }

        // A null or empty error code means success. The dates are formatted with the Japanese
        // locale, so the (E) weekday is in Japanese.
        if (res.errorCd.isNullOrEmpty()) {
            val formatter = SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5(E) HH:mm", Locale.JAPAN)
            // Falls back to the not-registered text when lastName is empty.
            var carClass = common.lastName
            if (TextUtils.isEmpty(carClass)) {
                carClass = getString(R.string.not_registered)
            }
            val stationName = viewModel.selectedStationInfo.value!!.stationNm
            val radius = viewModel.searchRadius.value!!
            val searchRange = getString(
                    R.string.vacancy_radius_guide,
                    stationName,
                    radius
            )

            val intent = Intent(requireContext(), TcpVacancyCompleteActivity::class.java)
            intent.putExtra("receiptNumber", res.requestNo)
            intent.putExtra("startDate", formatter.format(viewModel.startDate.value!!.time))
            intent.putExtra("endDate", formatter.format(viewModel.endDate.time))
            intent.putExtra("carClass", carClass)
            intent.putExtra("searchRange", searchRange)
            startActivity(intent)
        } else {
            // An error code starting with apps.E001 asks the user to re-authenticate. The callback
            // sets busy again and retries through login.
            if (res.errorCd.startsWith("apps.E001")) {
                commonActivity.confirmPasswordOrBiometric(res.errorMessage,
                        object : CommonBaseActivity.PasswordCallback {
                            override fun onClick(password: String, fingerprintSuccess: Boolean) {
                                busy = true
                                showProgressDialog()
                                viewModel.login(password, fingerprintSuccess)
                            }
                        },null)
            } else {
                commonActivity.showDialog(
                        getString(R.string.label_error),
                        res.errorMessage
                )
            }
        }
    }

    private fun handleCancelError(result: ApiResult) {
        dismissProgressDialog()
        busy = false
        val code = result.errorCode
        if (code.isEmpty()) {
            return
        }
        // Both codes clear the selection. Closing either dialog drops the pending state and
        // refreshes the map.
        if ("E017" == code) {
            clearSelection()
            commonActivity.showDialog(null, getString(R.string.locked_operation_msg)) { _, _ ->
                viewModel.pending.value = false
                updateMap()
            }
        } else if ("E021" == code) {
            clearSelection()
            commonActivity.showDialog(getString(R.string.overlapped_requests_msg), getString(R.string.cancel_vacancy_detail_msg), getString(R.string.close)) { _, _ ->
                viewModel.pending.value = false
                updateMap()
            }
        } else {
            commonActivity.handleErrorCode(code)
        }
    }

    private fun reloadMap() {
        // The first non-null location animates to the spot and ends the initial state. Each later
        // one reloads with fit zoom.
        if (initialLoad) {
            updateMap(animate = true)
            initialLoad = false
        } else {
            updateMap(fitZoom = true)
        }
    }
}
