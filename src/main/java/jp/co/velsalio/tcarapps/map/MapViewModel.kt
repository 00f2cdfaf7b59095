package jp.co.velsalio.tcarapps.map

import android.content.Intent
import android.location.Address
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Calendar
import java.util.Date
import java.util.Locale
import jp.co.velsalio.tcpapps.logic.json.impl.CarClassDto
import jp.co.velsalio.tcpapps.logic.json.impl.CarInfoDto
import jp.co.velsalio.tcpapps.logic.json.impl.PlotStationInfoDto
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.RegistWaitingVacantInAreaInDto
import jp.co.velsalio.tcpapps.logic.json.impl.SelectPlotStationOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.SelectTimetableInfoOutDto
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.ApiRequest
import unnamed.BaseTask
import unnamed.LogicCallTask
import unnamed.ReservationPrefs
import unnamed.ReservationRequest
import unnamed.ReservePreConfirm
import unnamed.ResponseState
import unnamed.ScrollPosition

/**
 * Shared view model of the map activity and its fragments: the map area and header, the station
 * sheet and its car pages. It holds the search dates and region, the station search results, the
 * selected station with its timetables, and the events the fragments collect.
 */
class MapViewModel : ViewModel() {

    /**
     * Events passed between the map, the station sheet and its car pages. Each goes to the flows
     * whose collectors handle it (see [sendEvent]). MapAreaFragment reads the ordinals 2 and 3.
     */
    enum class ErrorAction {
        LoadStationData,
        RefreshStationInfo,
        RefreshViewData,
        ClearSelectedStation,
        UpdateBottomSheetState,
        ConfirmFixReservation,
        ErrorActionForStationInfo,
        RequestPreConfirmMessage,
        LoadCarInfo,
        ClearCarArea,
        RefreshCarClassList,
        ScrollToSavedCarInfoContent,
    }

    /** Result of an address search, posted to [geocodeResult]. */
    class GeocodeResult {
        @JvmField
        var status: MapLoadResult? = null

        @JvmField
        var address: Address? = null

        enum class MapLoadResult { SUCCESS, NOT_FOUND, ERROR }
    }

    // region session

    /** The app's preferences; MapBaseFragment sets it when its view is created. */
    var session: ReservationPrefs? = null
        set(value) {
            field = value
            if (value != null) {
                halfScreenHeight = value.context.resources.displayMetrics.heightPixels / 2
            }
        }

    /** The preferences; valid once [session] is set. */
    fun prefs(): ReservationPrefs = session!!

    /** Half the screen height in pixels: the height of the collapsed station sheet. */
    @JvmField
    var halfScreenHeight = 0

    val bottomSheetPeekHeight: Int
        get() = halfScreenHeight

    // endregion

    // region search conditions (dates, region, start parameters)

    /** Reservation date carried in by the start URL (yyyyMMddHHmm). */
    @JvmField
    var reserveDate: String? = null

    /** Reservation length in minutes carried in by the start URL. */
    @JvmField
    var reserveDuration: Int? = null

    /** Map centre carried in by the start URL; 0 means none. */
    @JvmField
    var centerLat = 0.0

    @JvmField
    var centerLng = 0.0

    @JvmField
    val startDate = MutableLiveData<Calendar>()

    @JvmField
    val endDate = MutableLiveData<Calendar?>()

    /** Set when another screen changed the dates, so that the header drops its open date dialogs. */
    @JvmField
    val dateUpdates = MutableLiveData<Boolean>(false)

    /** The header is expanded: it shows its date row rather than the search footer. */
    @JvmField
    val isExpanded = MutableLiveData(false)

    @JvmField
    var isCurrentTime = false

    @JvmField
    var farLeft: LatLng? = null

    @JvmField
    var farRight: LatLng? = null

    @JvmField
    var nearLeft: LatLng? = null

    @JvmField
    var nearRight: LatLng? = null

    /** Camera target, published on every idle of the map. */
    @JvmField
    val cameraTarget = MutableLiveData<LatLng>()

    /** Set by the camera when the first idle after set-up is to force a refresh. */
    @JvmField
    var refreshRequired = false

    /** While TRUE, moving the map keeps the selected station even off screen. */
    @JvmField
    val keepSelection = MutableLiveData(false)

    /** The search is in vacancy mode (the vacancy-wait form and range circle are shown). */
    @JvmField
    val fromVacancySearch = MutableLiveData(false)

    /** Changes when the vacancy search range changes. */
    @JvmField
    val searchRange = MutableLiveData<Int>()

    @JvmField
    val isFilterCleared = MutableLiveData(false)

    @JvmField
    val nearestReserveSearch = MutableLiveData(false)

    @JvmField
    var nearestReserveRequested = false

    @JvmField
    var locationPermissionRequested = false

    /** Sets the start of the search period and keeps it in the preferences. */
    fun setStartDate(calendar: Calendar?) {
        startDate.value = calendar
        if (calendar != null) {
            prefs().putPref("pref_common", "KEY_RESERVE_START_DATE", ReservationPrefs.formatDate("yyyyMMddHHmm", calendar.time))
        }
    }

    /** Sets the end of the search period and keeps it in the preferences; null removes it. */
    fun setEndDate(calendar: Calendar?) {
        endDate.value = calendar
        if (calendar != null) {
            prefs().putPref("pref_common", "KEY_RESERVE_END_DATE", ReservationPrefs.formatDate("yyyyMMddHHmm", calendar.time))
        } else {
            prefs().removePref("pref_common", "KEY_RESERVE_END_DATE")
        }
    }

    /** Takes the end of the period that another screen stored (null: none). */
    fun setDateTime(calendar: Calendar?) {
        endDate.value = calendar
        dateUpdates.value = true
    }

    /** The end of the period as stored by the last screen that changed it. */
    fun lastUpdatedTime(): Date? = prefs().getReserveEndDate()

    /** The start of the period as stored by the last screen that changed it. */
    fun getSelectedDate(): Date? = prefs().getReserveStartDate()

    /** Takes the start of the period that another screen stored. */
    fun updateSearchDate(calendar: Calendar) {
        startDate.value = calendar
        dateUpdates.value = true
    }

    /** The default end: a quarter hour after the start (or after the default start). */
    fun defaultEndDate(): Calendar = ((startDate.value ?: defaultDate()).clone() as Calendar).apply { add(Calendar.MINUTE, 15) }

    /** The dates are now chosen by the user rather than following the current time. */
    fun clearDateSelection() {
        isCurrentTime = false
    }

    fun formatDate(calendar: Calendar?): String? =
        calendar?.let { ReservationPrefs.formatDate("M/d HH:mm", it.time) }

    fun formatWeekday(calendar: Calendar?): String? =
        calendar?.let { java.text.SimpleDateFormat("(E)", Locale.JAPAN).format(it.time) }

    // endregion

    // region station search

    @JvmField
    var apiCall: LogicCallTask? = null

    /** The last station search result. */
    @JvmField
    var stationInfoState = SelectPlotStationOutDto().apply { stationInfoList = ArrayList() }

    /** The result before the running search, to carry car lists over on a forced refresh. */
    @JvmField
    var previousStationInfoState = stationInfoState

    @JvmField
    var refreshRequested = false

    @JvmField
    var queryInProgress = false

    @JvmField
    val stationResponses = MutableSharedFlow<ResponseState>(extraBufferCapacity = 8)

    @JvmField
    val errorResponses = MutableSharedFlow<ResponseState>(extraBufferCapacity = 8)

    /** 1 while a station search runs. */
    @JvmField
    val searchState = MutableLiveData(0)

    @JvmField
    val searchEnabled = MutableLiveData(false)

    @JvmField
    val resultAction = MutableLiveData<Pair<Boolean, Boolean>>()

    @JvmField
    val loading = MutableLiveData(false)

    var isUpdateRequired = false

    /** Once stations have been loaded, a change of dates or filter can be applied to them. */
    fun canQuery(): Boolean = !stationInfoState.stationInfoList.isNullOrEmpty()

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
        searchState.value = if (isLoading) 1 else 0
    }

    /** Clears the map message and marks a search as running. */
    fun reset() {
        isDisplay.value = false
        btnText.value = ""
        setLoading(true)
    }

    /** Runs an action on the main thread after the current one. */
    fun post(action: () -> Any?) {
        viewModelScope.launch { action() }
    }

    /** Asks the map to search its region again. */
    fun reloadStations() {
        sendEvent(ErrorAction.LoadStationData, Pair(true, false))
    }

    /** A station chosen whose cars have no timetables yet: the sheet opens (loading) and they are loaded. */
    fun updateStations(keepSelectedIndex: Boolean) {
        reloadTimetable(keepSelectedIndex)
        setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /** Asks the map screen to load the news again. */
    fun reloadNews() {
        newsReload.value = true
    }

    @JvmField
    val newsReload = MutableLiveData(false)

    /** A news item arrived that the user has not read (set by the news task). */
    @JvmField
    val newArrival = MutableLiveData(false)

    /** Drops the condition filter and lets the next search send all stations. */
    fun resetFilter() {
        isFilterCleared.value = true
    }

    // endregion

    // region map message and overlay

    /** Text of the map's message bar. */
    @JvmField
    val btnText = MutableLiveData<String>()

    /** The map's message bar is shown. */
    @JvmField
    val isDisplay = MutableLiveData(false)

    @JvmField
    val isErrorMessage = MutableLiveData(false)

    /** The map's menu is open (over the dimmed map). */
    @JvmField
    val isOpen = MutableLiveData(false)

    @JvmField
    val emergencyNewsShown = MutableLiveData(false)

    @JvmField
    var guidanceShown = false

    @JvmField
    var guidanceTextPending = false

    @JvmField
    var contentVisible = false

    @JvmField
    val hidingView = MutableLiveData<Any?>()

    @JvmField
    val errorEvent = MutableLiveData<String>()

    @JvmField
    val searchFailed = MutableLiveData(false)

    @JvmField
    val geocodeResult = MutableLiveData<GeocodeResult>()

    @JvmField
    val stationPageAction = MutableLiveData<Int>()

    fun showMessage(message: String, isError: Boolean) {
        btnText.value = message
        isErrorMessage.value = isError
        isDisplay.value = true
    }

    /** A tap on the map closes the station sheet and clears the selection. */
    fun onMapClick() {
        isOpen.value = false
        if (hasSelection()) {
            closeBottomSheet(true)
        }
    }

    // endregion

    // region selection

    @JvmField
    val selectedStationCd = MutableLiveData<String?>()

    @JvmField
    val selectedStation = MutableLiveData<PlotStationInfoDto?>()

    /** The selected station is closed; its sheet shows no cars. */
    @JvmField
    val isStationClosed = MutableLiveData(false)

    private val selectionObserver = Observer<String?> { code ->
        val station = if (code.isNullOrEmpty()) null else stationInfoState.stationInfoList?.find { it.stationCd == code }
        if (station !== selectedStation.value) {
            selectedStation.value = station
        }
        isStationClosed.value = station != null && !station.isOpenFlg
    }

    init {
        selectedStationCd.observeForever(selectionObserver)
    }

    override fun onCleared() {
        selectedStationCd.removeObserver(selectionObserver)
        super.onCleared()
    }

    fun hasSelection(): Boolean = !selectedStationCd.value.isNullOrEmpty()

    fun clearSelection() {
        selectedStationCd.value = null
        selectedStation.value = null
    }

    /** Re-renders the markers; with [clear] the map drops its selection. */
    fun refreshMarkers(clear: Boolean) {
        if (clear) {
            sendEvent(ErrorAction.ClearSelectedStation, null)
        }
    }

    fun currentStation(): PlotStationInfoDto? = selectedStation.value

    fun currentCarInfoList(): MutableList<CarInfoDto>? = currentStation()?.carInfoList

    fun isTcarStation(): Boolean = currentStation()?.isTcarStationFlg == true

    // endregion

    // region station sheet

    @JvmField
    val bottomSheetState = MutableLiveData<Int>(BottomSheetBehavior.STATE_HIDDEN)

    @JvmField
    val bottomSheetOffset = MutableLiveData<Float>()

    @JvmField
    var wasBottomSheetShown = false

    @JvmField
    var allowBlockingDialog = false

    @JvmField
    var timetableLoadNeeded = false

    @JvmField
    var skipNextResumeRefresh = false

    @JvmField
    var skipNextRefresh = false

    @JvmField
    var isExternalLinkOpened = false

    @JvmField
    var isReloading = false

    @JvmField
    var pendingDialog: Any? = null

    @JvmField
    val noCarAvailable = MutableLiveData(false)

    @JvmField
    val errorMessage = MutableLiveData("")

    @JvmField
    val showErrorDialog = MutableLiveData(false)

    @JvmField
    val canNavigate = MutableLiveData(false)

    @JvmField
    val isCarClassSelected = MutableLiveData(false)

    @JvmField
    val isLoadingData = MutableLiveData(false)

    @JvmField
    val showCarClassTabs = MutableLiveData(false)

    @JvmField
    val hasVacantSelectedCarClass = MutableLiveData(false)

    @JvmField
    val isFullyChargedStation = MutableLiveData(false)

    @JvmField
    val showErrorLayout = MutableLiveData(false)

    @JvmField
    val showPartnershipLogo = MutableLiveData(false)

    @JvmField
    val showPartnershipPreferentialLabels = MutableLiveData(false)

    @JvmField
    val isFixedReservation = MutableLiveData(false)

    // views of the sheet
    @JvmField
    val isErrorVisible = MutableLiveData(false)

    @JvmField
    val isErrorCloseVisible = MutableLiveData(false)

    @JvmField
    val isLoadingVisible = MutableLiveData(false)

    @JvmField
    val loadingErrorText = MutableLiveData<String>()

    @JvmField
    val isHeaderVisible = MutableLiveData(false)

    @JvmField
    val isValidDatetime = MutableLiveData(false)

    @JvmField
    val isCalendarVisible = MutableLiveData(false)

    @JvmField
    val isDividerHidden = MutableLiveData(false)

    @JvmField
    val isContentVisible = MutableLiveData(false)

    @JvmField
    val displayMode = MutableLiveData<Int>()

    fun isBottomSheetShown(): Boolean {
        val state = bottomSheetState.value
        return state != null && state != BottomSheetBehavior.STATE_HIDDEN
    }

    /** Asks the station sheet to take a state (BottomSheetBehavior.STATE_*). */
    fun setBottomSheetState(state: Int) {
        sendEvent(ErrorAction.UpdateBottomSheetState, state)
    }

    /** Hides the station sheet; with [clear] the station selection goes too. */
    fun closeBottomSheet(clear: Boolean) {
        if (clear) {
            clearSelection()
        }
        setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN)
    }

    /** Sets which parts of the sheet show: loading, error or content. */
    fun updateViewVisibility() {
        val loadingNow = isLoadingData.value == true
        val error = showErrorLayout.value == true
        val station = currentStation()
        isHeaderVisible.value = station != null
        isLoadingVisible.value = loadingNow
        isErrorVisible.value = !loadingNow && error
        isErrorCloseVisible.value = !loadingNow && error
        isContentVisible.value = !loadingNow && !error && station != null
        isValidDatetime.value = prefs().getReserveEndDate() != null
        isCalendarVisible.value = prefs().getReserveEndDate() == null
        isDividerHidden.value = showCarClassTabs.value != true
    }

    /** Recomputes the sheet state from the selected station and its car classes. */
    fun updateScreenState() {
        val station = currentStation()
        noCarAvailable.value = station != null && currentCarInfoList().isNullOrEmpty()
        isCarClassSelected.value = showSelectedCarClassId != null
        canNavigate.value = hasVacantSelectedCarClass.value == true
        updateViewVisibility()
    }

    /** The classes to show as tabs: those of the stored class list that the station has. */
    fun updateCarClassState() {
        val cars = currentCarInfoList()
        tempCarClasses = prefs().getCarClasses().filter { cls -> cars?.any { it.carClassId == cls.classId } == true }
    }

    /** Resets what was shown for the previous station. */
    fun clearStationData() {
        vacantInfoDto = null
        currentCarClassCars = null
        showSelectedCarClassId = null
        tempCarClasses = null
        carInfoScrollPositions.clear()
        resetPaging()
    }

    fun clearSelectedCarClass() {
        showSelectedCarClassId = null
        hasVacantSelectedCarClass.value = false
    }

    fun launchActivity(fragment: Fragment, intent: Intent) {
        fragment.startActivity(intent)
    }

    // endregion

    // region car classes and cars

    /** The car classes shown as tabs of the selected station. */
    @JvmField
    var tempCarClasses: List<CarClassDto>? = null

    /** The class of the selected tab. */
    @JvmField
    var showSelectedCarClassId: Int? = null

    /** The cars of the selected class that the sheet lists. */
    @JvmField
    var currentCarClassCars: ArrayList<CarInfoDto>? = null

    /** The car chosen in the list, if any. */
    @JvmField
    var selectedCar: CarInfoDto? = null

    @JvmField
    var messageShown = false

    @JvmField
    val carInfoScrollPositions = HashMap<Int, ScrollPosition<Int, Int>>()

    @JvmField
    val displayType = MutableLiveData<Int>()

    @JvmField
    var canLoadMore = false

    @JvmField
    var loadCount = 0

    @JvmField
    var carInfoMinHeight = 0

    @JvmField
    val refreshToggle = MutableLiveData(false)

    fun hasSelectedCar(): Boolean = selectedCar != null

    /** The cars of a class that its page lists: with a car id, and reservable when a period is set. */
    fun getCarInfoList(classId: Int): List<CarInfoDto> {
        val filterReservable = prefs().getReserveEndDate() != null && isFixedReservation.value == false
        return currentCarInfoList()?.filter {
            it.carClassId == classId && it.carId != null && (!filterReservable || it.isReservableFlg)
        } ?: emptyList()
    }

    /** Stops loading more cars into the open page. */
    fun cancelLoading() {
        canLoadMore = false
    }

    fun resetPaging() {
        loadCount = 0
        canLoadMore = false
    }

    // endregion

    // region timetables

    @JvmField
    var vacantInfoDto: SelectTimetableInfoOutDto? = null

    @JvmField
    val timetableResult = MutableSharedFlow<Pair<ResponseState, Boolean>>(extraBufferCapacity = 8)

    @JvmField
    val timetableError = MutableSharedFlow<ResponseState>(extraBufferCapacity = 8)

    /** Loads the timetables of the selected station's cars for the search period. */
    fun reloadTimetable(keepSelectedIndex: Boolean) {
        val station = currentStation() ?: return
        val dto = prefs().buildSelectTimetableInfo()
        dto.endTime = prefs().getReserveEndDate()
        dto.stationCd = station.stationCd
        dto.tcarStationFlg = station.isTcarStationFlg
        if (!station.isTcarStationFlg) {
            dto.carIdList = station.carInfoList?.mapNotNull { it.carId }
        }
        isLoadingData.value = true
        updateViewVisibility()
        val request = ApiRequest(dto, 6)
        request.setCallback(object : BaseTask() {
            override fun onComplete() {
                viewModelScope.launch {
                    isReloading = false
                    SelectTimetableSuccessCoroutine(request, keepSelectedIndex)
                }
            }

            override fun onError(message: String) {
                viewModelScope.launch {
                    isReloading = false
                    SelectTimetableFailCoroutine(message)
                }
            }
        })
    }

    /** Reloads the selected station's timetables (the sheet's reload button). */
    fun reload(keepSelectedIndex: Boolean) {
        reloadTimetable(keepSelectedIndex)
    }

    /** After a timetable arrives: a car with a timetable is reservable when its period is free. */
    fun applyTimetable() {
        val cars = currentCarInfoList() ?: return
        if (prefs().getReserveEndDate() == null) return
        for (car in cars) {
            val timetable = car.timetableList ?: continue
            car.isReservableFlg = prefs().isReservationAvailable(timetable)
        }
    }

    // endregion

    // region reservation pre-confirm and vacancy wait

    /** Set while a pre-confirm or vacancy-wait request runs, so that a second tap does nothing. */
    @JvmField
    var isRequestCancelled = false

    /** Set while a vacancy-wait registration runs. */
    @JvmField
    var processing = false

    /** The station sheet is loading or has a request running (in-app messages wait meanwhile). */
    fun isBusy(): Boolean = processing || isRequestCancelled || isLoadingData.value == true

    /** A car chosen for a reservation, from a car row. */
    @JvmField
    var preConfirmParams: ReservePreConfirm? = null

    /** A car class chosen for a reservation, from a class page. */
    @JvmField
    var preConfirmData: ReservationRequest? = null

    /** The station and car the pre-confirm request and the confirm screens are for. */
    @JvmField
    var reserveTarget: ReservePreConfirm? = null

    @JvmField
    val preConfirmResult = MutableSharedFlow<ResponseState>(extraBufferCapacity = 8)

    @JvmField
    val preConfirmError = MutableSharedFlow<ResponseState>(extraBufferCapacity = 8)

    @JvmField
    val registWaitingVacantResult = MutableSharedFlow<ResponseState>(extraBufferCapacity = 8)

    @JvmField
    val registWaitingVacantError = MutableSharedFlow<ResponseState>(extraBufferCapacity = 8)

    /** Takes the chosen car (or class) as the reservation target and asks the sheet to confirm it. */
    private fun requestPreConfirm() {
        val params = preConfirmParams
        val data = preConfirmData
        reserveTarget = when {
            params != null -> params
            data != null -> ReservePreConfirm().apply {
                tcarStationFlg = isTcarStation()
                stationCd = data.stationCode
                carInfo = data.selectedCar
            }
            else -> null
        }
        preConfirmParams = null
        preConfirmData = null
        if (reserveTarget != null) {
            sendEvent(ErrorAction.ConfirmFixReservation, null)
        } else {
            isRequestCancelled = false
        }
    }

    /** Registers a wait for a vacancy around the selected station (password or biometric login). */
    fun submit(password: String?, biometric: Boolean) {
        val dto = RegistWaitingVacantInAreaInDto()
        dto.smartPhoneId = prefs().smartPhoneId
        dto.accessToken = prefs().authToken
        dto.stationCd = currentStation()?.stationCd
        val classId = prefs().getCarClassId()
        dto.carClassId = if (classId != 0) classId else null
        dto.radius = prefs().getVacancyRange().rangeCd
        dto.startTime = prefs().getReserveStartDate()
        dto.endDueTime = prefs().getReserveEndDate()
        dto.pass = password
        dto.isBiometricAuthLoginFlg = biometric
        val call = LogicCallTask(dto, 4)
        call.setCallback(object : BaseTask() {
            override fun onComplete() {
                viewModelScope.launch {
                    processing = false
                    RegistWaitingSuccessCoroutine(call)
                }
            }

            override fun onError(message: String) {
                viewModelScope.launch {
                    processing = false
                    RegistWaitingFailCoroutine(message)
                }
            }
        })
    }

    // endregion

    // region events

    /** Map-screen requests, collected by MapBaseFragment (MapStateCollector). */
    @JvmField
    val newsState = MutableSharedFlow<Pair<ErrorAction?, Any?>>(extraBufferCapacity = 16)

    /** Marker updates, collected by MapAreaFragment. */
    @JvmField
    val mapEvent = MutableSharedFlow<Pair<ErrorAction, Any?>>(extraBufferCapacity = 16)

    /** Station-sheet requests, collected by StationInfoFragment (ActionEventCollector). */
    @JvmField
    val pendingAction = MutableSharedFlow<Pair<ErrorAction, Any?>>(extraBufferCapacity = 16)

    /** Car-page events, collected by every CarInfoFragment (CarInfoEventCollector). */
    @JvmField
    val events = MutableSharedFlow<ScrollPosition<ErrorAction, Any?>>(extraBufferCapacity = 16)

    /** Sends an event to the collectors that handle it. */
    fun sendEvent(action: ErrorAction, payload: Any?) {
        if (action == ErrorAction.RequestPreConfirmMessage) {
            requestPreConfirm()
            return
        }
        viewModelScope.launch {
            when (action) {
                ErrorAction.LoadStationData, ErrorAction.ErrorActionForStationInfo ->
                    newsState.emit(Pair(action, payload))
                ErrorAction.RefreshViewData -> {
                    mapEvent.emit(Pair(action, payload))
                    events.emit(ScrollPosition(action, payload))
                }
                ErrorAction.ClearSelectedStation -> {
                    mapEvent.emit(Pair(action, payload))
                    NotifyEventCoroutine(action, payload)
                }
                ErrorAction.RefreshStationInfo, ErrorAction.UpdateBottomSheetState, ErrorAction.ConfirmFixReservation ->
                    NotifyEventCoroutine(action, payload)
                else -> events.emit(ScrollPosition(action, payload))
            }
        }
    }

    /** An error dialog of the sheet was closed: the map handles the code. */
    fun handleErrorAction(action: ErrorAction, errorCode: String) {
        sendEvent(action, errorCode)
    }

    // endregion

    companion object {
        /** The default start of a search: the next quarter hour. */
        @JvmStatic
        fun defaultDate(): Calendar = ReservationPrefs.nextQuarterHourCalendar()

        /** Fills in the dates the header's dialogs start from, when none is set yet. */
        @JvmStatic
        fun initDates(viewModel: MapViewModel) {
            if (viewModel.startDate.value == null) {
                viewModel.startDate.value = viewModel.session?.getReserveStartDate()?.let { Calendar.getInstance().apply { time = it } }
                    ?: defaultDate()
            }
            if (viewModel.endDate.value == null) {
                viewModel.endDate.value = viewModel.session?.getReserveEndDate()?.let { Calendar.getInstance().apply { time = it } }
            }
        }

        /** Sets the cars' reservable state until their timetables are loaded again. */
        @JvmStatic
        fun updateCarInfoList(cars: List<CarInfoDto>, reservable: Boolean) {
            for (car in cars) {
                car.isReservableFlg = reservable
            }
        }

        /** After a failed timetable load: no timetables, and each car's state set to [reservable]. */
        @JvmStatic
        fun resetCarInfoList(cars: List<CarInfoDto>, reservable: Boolean) {
            for (car in cars) {
                car.timetableList = null
                car.isReservableFlg = reservable
            }
        }
    }
}
