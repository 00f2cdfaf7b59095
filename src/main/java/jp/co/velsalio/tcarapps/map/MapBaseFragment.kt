/*
 * Runs the map screen: it links the header and map child fragments to the MapViewModel shared with
 * the activity, and sends a station query built from the visible map corners and the chosen dates.
 * Each station response becomes saved prefs, dialogs, messages and map markers. refreshMap fills a
 * SelectPlotStationInDto and gives it, with a StationListCallback, to the view model, whose
 * stationResponses and errorResponses flows are collected in onViewCreated. wasStopped is set in
 * onStop and cleared in onResume, and while it is true both response handlers do nothing.
 * onViewCreated must run before refreshMap or loadNews, since it sets mapAreaFragment, newsManager
 * and the view model's session.
 */
package jp.co.velsalio.tcarapps.map

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.security.KeyStore
import java.util.Date
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import jp.co.velsalio.tcarapps.common.VersionUpNoticeActivity
import jp.co.velsalio.tcarapps.context.TcpAppsApplication
import jp.co.velsalio.tcarapps.notification.TcpNotificationGuidanceActivity
import jp.co.velsalio.tcpapps.logic.LogicConstants
import jp.co.velsalio.tcpapps.logic.json.impl.CarClassDto
import jp.co.velsalio.tcpapps.logic.json.impl.SelectPlotStationInDto
import jp.co.velsalio.tcpapps.logic.json.impl.SelectPlotStationOutDto
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.arnx.jsonic.JSON
import unnamed.AppStore
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import jp.co.velsalio.tcarapps.reserve.NoOpClickListener
import unnamed.CoroutineLaunch
import unnamed.DeferredAction
import unnamed.DispatchingFunction
import unnamed.FragmentBindingBase
import unnamed.MapFragmentCallback
import unnamed.LocalKeyType
import unnamed.LogicCallTask
import unnamed.MapBaseFragmentCallback
import unnamed.MapDialogActions
import unnamed.CommonBindingUtils
import unnamed.PlayServicesCancelListener
import unnamed.PreferenceChangeListener
import unnamed.StationListCallback
import unnamed.ReservationPrefs
import unnamed.StationMarker

/**
 * The back-press callback is held from onCreate until onDestroy, and the pref listener from
 * onViewCreated until onDestroyView.
 */
class MapBaseFragment : CommonBaseFragment() {
	private lateinit var binding: FragmentBindingBase
	val viewModel: MapViewModel by activityViewModels()
	lateinit var mapAreaFragment: MapAreaFragment
	/**
	 * Set by onStop and read and cleared by onResume, so a resume after a stop can be told apart
	 * from the first resume; while it is true, station and error responses are skipped.
	 */
	var wasStopped = false
	@JvmField
	var viewCreated = false
	/**
	 * A stored ZOOM below this makes refreshMap show msg_277 and send no query; for example 13.5
	 * stops there, while 14.0 goes on.
	 */
	private val minZoom = 14.0f
	/**
	 * Kept so onDestroyView can unregister the same instance; SharedPreferences holds its
	 * listeners weakly, so this field also keeps the listener reachable.
	 */
	private var prefListener: PreferenceChangeListener? = null
	private var backPressedCallback: OnBackPressedCallback? = null
	lateinit var newsManager: AppStore

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The callback is tied to this fragment's lifecycle, so it only handles back presses while
		// the fragment is at least STARTED; it is stored so onDestroy can remove it.
		backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = MapBaseFragmentCallback(this, 1))
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// attachToParent is false because the fragment manager adds the returned root view itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_base, container, false)
		// Binds LiveData expressions in the layout to the view's lifecycle, so they update while
		// the view exists and stop when it is destroyed.
		binding.lifecycleOwner = viewLifecycleOwner
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		val pl = prefListener
		if (pl != null) {
			// Uses the same prefs file and listener that onViewCreated registered; without this,
			// date changes would still reach a fragment whose view is gone.
			getCommon().context.getSharedPreferences("pref_common", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(pl)
		}
	}

	override fun onDestroy() {
		backPressedCallback?.remove()
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()
		// Only a resume after onStop checks Play services again and reloads; any other resume just
		// asks Braze to show a pending in-app message.
		if (wasStopped) {
			wasStopped = false
			setContentVisible(checkPlayServices())
			if (viewModel.contentVisible) {
				// pendingFlag skips a single reload: when it is set, this resume clears it and
				// does nothing else.
				if (getCommonActivity().pendingFlag) {
					getCommonActivity().pendingFlag = false
				} else {
					// When the service cannot be used, any selected station is dropped and the
					// loading state is turned off.
					if (!getCommon().canUseService() && viewModel.hasSelection()) {
						mapAreaFragment.clearSelection()
						viewModel.setLoading(false)
					}
					if (getCommon().canUseService().not()) {
						val isFilterCleared = viewModel.isFilterCleared.value
						// The !! assumes isFilterCleared already holds a value; a null here
						// throws.
						if (isFilterCleared!!) {
							viewModel.isFilterCleared.value = false
						}
					}
					loadNews()
					// If the view model cannot query, a full refresh runs; if it can, a refresh
					// runs only when CoroutineLaunch.selectionReset asks for one, and refreshMap
					// then clears that flag.
					if (!viewModel.canQuery()) {
						refreshMap(nearestReserve = true)
					} else if (CoroutineLaunch.selectionReset) {
						viewModel.setLoading(false)
						refreshMap(nearestReserve = true)
					}
					BrazeInAppMessageManager.getInstance().requestDisplayInAppMessage()
				}
			}
		} else {
			BrazeInAppMessageManager.getInstance().requestDisplayInAppMessage()
		}
	}

	override fun onStop() {
		super.onStop()
		wasStopped = true
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		viewModel.session = getCommon()
		viewCreated = true
		newsManager = AppStore(requireContext())
		val mapHeaderAreaFragment = childFragmentManager.findFragmentById(R.id.fragment_header) as MapHeaderAreaFragment
		// Both child fragments come from fragment_map_base inflated in onCreateView, so these
		// casts hold only while that layout declares them under these ids.
		mapAreaFragment = childFragmentManager.findFragmentById(R.id.fragment_map) as MapAreaFragment
		// The root layout stays invisible until Play services are available; checkPlayServices
		// also shows the matching dialog.
		setContentVisible(checkPlayServices())
		loadNews()

		val locationHelper = getHelper()
		if (!locationHelper.isLocationAvailable()) {
			locationHelper.showErrorDialog(R.string.MSG_007_001_ERROR)
		}

		val prefsguidanceDispKbn = TcpAppsApplication.instance!!.getSharedPreferences(
			"tcp_quick_pref_push", Context.MODE_PRIVATE
		)
		// A missing value is treated as empty, so no branch runs; only "0" opens the guidance
		// activity, and "1" and "2" do nothing.
		var guidanceDispKbnValue = prefsguidanceDispKbn.getString("guidanceDispKbn", null)
		if (guidanceDispKbnValue == null) {
			guidanceDispKbnValue = ""
		}
		if (guidanceDispKbnValue.isNotEmpty()) {
			when (guidanceDispKbnValue) {
				"0" -> {
					//ご利用ガイダンスに遷移
					val intent = Intent(requireContext(), TcpNotificationGuidanceActivity::class.java)
					startActivity(intent)
				}
				"1" -> {
				}
				"2" -> {
				}
			}
		}

		//権限管理
		val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.POST_NOTIFICATIONS")

		//権限のチェック処理
		val context = requireContext()
		// Requests both permissions together, with request code 0, as soon as any one of them is
		// missing, and asks only once per pass.
		for (permission in permissions) {
			if (!CommonBindingUtils.hasPermission(context, permission)) {
				requireActivity().requestPermissions(permissions, 0)
				break
			}
		}

		viewModel.errorEvent.observe(this.viewLifecycleOwner, MapFragmentCallback(this, 3))
		viewModel.cameraTarget.observe(this.viewLifecycleOwner, MapBaseFragmentCallback(this, 0))
		// The flag is reset before loadNews, so one true value triggers exactly one reload.
		viewModel.newsReload.observe(this.viewLifecycleOwner) { reload ->
			if (reload) {
				viewModel.newsReload.value = false
				loadNews()
			}
		}
		// Handles each station query result in a fixed order: car info carry-over, keystore flag,
		// saved prefs, then a clock check that can empty the station list. Version notices, the
		// selection check, the marker redraw and the messages come after it, so they all see a
		// list the clock check may have cleared.
		viewModel.stationResponses.onEach { call ->
			if (call.outDto != null) {
				// On a forced refresh, each entry of stationInfoState takes the carInfoList of the
				// entry with the same stationCd in previousStationInfoState; entries with no match
				// keep their own list.
				if (viewModel.refreshRequested) {
					//前回取得した車両情報を引き継ぐ
					if (viewModel.stationInfoState.stationInfoList != null && viewModel.stationInfoState.stationInfoList.isNotEmpty()) {
						val oldInfoList = viewModel.previousStationInfoState.stationInfoList
						for ((index, item) in viewModel.stationInfoState.stationInfoList.withIndex()) {
							val oldInfo = oldInfoList?.find { it.stationCd == item.stationCd }
							if (oldInfo != null) viewModel.stationInfoState.stationInfoList[index].carInfoList = oldInfo.carInfoList
						}
					}
				}
				//UUID初回更新フラグがtrueの場合
				if (LocalKeyType.UuidKeystoreAddFlag.isStored()) {
					//KeyStoreインスタンスを取得+読み込み
					val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
					// AndroidKeyStore must be loaded, with null parameters, before any of its
					// entries can be read or deleted.
					keyStore.load(null)
					//KeyStoreの更新UUIDエントリを削除
					keyStore.deleteEntry("UuidKeystoreAddFlag")
				}
				if (!wasStopped) {
					val outDto = call.outDto as SelectPlotStationOutDto
					// A response marked as non-member wipes local data and turns off
					// nearest-reserve search and the filter-cleared flag.
					if (!outDto.isMemberFlg) {
						//非会員
						getCommon().resetLocalData()
						viewModel.nearestReserveSearch.value = false
						viewModel.setLoading(false)
						if (viewModel.isFilterCleared.value!!) {
							viewModel.isFilterCleared.value = false
						}
					}

					//予約可能日数などをsharedPrefに保存
					getCommon().putPref("TIME",
						"KEY_RESERVABLE_DAYS_MAX",
						outDto.reservableDaysMax
					)
					getCommon().putPref("TIME",
						"KEY_BOOKING_LIMIT_TIME",
						outDto.bookingLimitTime
					)

					//NOTE: classInfoがnullであれば保存しない
					with(outDto.carClassList as List<CarClassDto>?) {
						// isNullOrEmpty keeps the class list stored earlier when the server sends
						// none.
						if (!this.isNullOrEmpty()) {
							val classInfoJson = JSON.encode(outDto.carClassList)
							getCommon().putPref("pref_common", "KEY_CLASS_INFO_LIST", classInfoJson)
						}
					}

					getCommon().putPref("pref_common",
						"KEY_RESERVABLE_DAYS_MAX_TCS",
						outDto.reservableDaysMaxForTcs
					)
					getCommon().putPref("pref_common",
						"KEY_RESERVABLE_DAYS_MAX_TCAR",
						outDto.reservableDaysMaxForTcar
					)
					getCommon().putPref("pref_common",
						"KEY_BOOKING_LIMIT_TIME_TCS",
						outDto.bookingLimitTimeForTcs
					)
					getCommon().putPref("pref_common",
						"KEY_BOOKING_LIMIT_TIME_TCAR",
						outDto.bookingLimitTimeForTcar
					)

					// Compares the server's getInfoDate with the device clock. A gap above 15
					// minutes in either direction, for example 16 minutes, empties the station
					// list, shows error_02_001 and drops the selection, so no markers are drawn
					// below.
					val serverSystem = outDto.getInfoDate.time
					val diff = kotlin.math.abs(serverSystem - Date().time)
					if (diff > MapBaseFragment.ERROR_DIFF_MILLISEC_MAX) {
						outDto.stationInfoList.clear()
						viewModel.setLoading(false)
						CommonBaseActivity.showAlert(getCommonActivity(), null, getCommon().getStringRes(R.string.error_02_001), getCommon().getStringRes(R.string.OK))
						mapAreaFragment.clearSelection()
					}

					//ガイダンス画面表示制御
					if (LogicConstants.VersionUpNoticeKbn.NEWEST.code() == outDto.versionUpNoticeKbn) {
						//最新バージョンのお知らせ区分の場合
						val noticeDate = ReservationPrefs.formatDate("yyyyMMddHHmmss", outDto.getInfoDate)
						// The date stored here is sent back as newestVersionNoticeDate in the next
						// refreshMap request.
						getCommon().putPref("UPDATE", "NEWEST_VERSION_NOTICE_DATE", noticeDate)
						viewModel.setLoading(false)
						getCommonActivity().showTwoButtonDialog(
							this.getString(R.string.MSG_000_113),
							this.getString(R.string.MSG_002_006),
							this.getString(R.string.RENEWAL),
							MapDialogActions(this, 1),
							this.getString(R.string.draft),
							NoOpClickListener()
						)
					} else if (LogicConstants.VersionUpNoticeKbn.GUARANTEE.code() == outDto.versionUpNoticeKbn) {
						// Opens VersionUpNoticeActivity with pre_screen COMMON; the rest of the
						// response is still handled after the activity starts.
						viewModel.setLoading(false)
						Intent(requireContext(), VersionUpNoticeActivity::class.java).apply {
							putExtra("pre_screen", VersionUpNoticeActivity.PreScreen.COMMON)
						}.also {
							startActivity(it)
						}
					}

					//NOTE: 選択した駐車場が一覧に元々なければ選択を解除する
					if (viewModel.isFilterCleared.value == false) {
						// While the filter has not been cleared, a selected stationCd that is
						// missing from the new list clears both selection values.
						val isBeforeSelectedStation = outDto.stationInfoList.any { it.stationCd == viewModel.selectedStationCd.value }
						if (!isBeforeSelectedStation) {
							viewModel.selectedStationCd.value = null
							viewModel.selectedStation.value = null
							viewModel.setLoading(false)
						}
					}

					//地図上の駐車場マーカーを描き直す
					val stationInfoList = outDto.stationInfoList!!
					// Old markers are taken off the map and the list is emptied. The same list
					// object from mapAreaFragment is then refilled, so mapAreaFragment sees the
					// new markers.
					for (stationMarker in mapAreaFragment.stationMarkers) stationMarker.marker?.remove()
					val markers = mapAreaFragment.stationMarkers
					markers.clear()
					if (stationInfoList.isNotEmpty()) {
						for (stationInfo in stationInfoList) {
							val reservableCount = stationInfo.carInfoList?.count { c -> c.isReservableFlg } ?: 0
							// available is 1 when an unmanned station has an end date set. It is
							// also 1 when a station has at least one reservable car, an end date
							// is set, and both isWithinReservableDays and isWithinBookingLimit
							// return false; for example 2 reservable cars with an end date and
							// both checks false give 1. available and open then index iconResIds
							// as [available][open][0].
							val available = if ((stationInfo.isUnmannedFlg && mapAreaFragment.getCommon().getReserveEndDate() != null) ||
								(reservableCount > 0 && mapAreaFragment.getCommon().getReserveEndDate() != null &&
									!mapAreaFragment.getCommon().isWithinReservableDays(stationInfo.isTcarStationFlg) &&
									!mapAreaFragment.getCommon().isWithinBookingLimit(stationInfo.isTcarStationFlg))) 1 else 0
							val open = if (stationInfo.isOpenFlg) 1 else 0
							val descriptor = BitmapDescriptorFactory.fromBitmap(
								ReservationPrefs.drawableToBitmap(mapAreaFragment.requireContext(), mapAreaFragment.iconResIds[available][open][0])
							)
							val lat = CommonBaseActivity.parseCoordinate(stationInfo.stationLat)
							val lon = CommonBaseActivity.parseCoordinate(stationInfo.stationLon)
							val options = MarkerOptions()
							options.position(LatLng(lat, lon))
							options.icon(descriptor)
							// While there is no GoogleMap, marker is null, but the StationMarker
							// is still added, holding a null marker.
							val marker = mapAreaFragment.googleMap?.addMarker(options)
							// The anchor sits at the bottom centre, so the tip of the pin lands on
							// the station's coordinates.
							marker?.setAnchor(0.5f, 1.0f)
							marker?.let { it.tag = it.hashCode().toString() }
							val stationMarker = StationMarker()
							stationMarker.station = stationInfo
							stationMarker.marker = marker
							stationMarker.selected = false
							stationMarker.available = available == 1
							markers.add(stationMarker)
						}
						// If the selection is still in the list, its marker is redrawn as selected
						// and the same code is posted again, so observers of selectedStationCd run
						// again with the new markers.
						if (mapAreaFragment.viewModel.hasSelection()) {
							val selectedMarker = markers.find { it.station.stationCd.equals(mapAreaFragment.viewModel.selectedStationCd.value) }
							if (selectedMarker != null) {
								mapAreaFragment.updateMarker(selectedMarker, true, null)
								mapAreaFragment.viewModel.selectedStationCd.postValue(mapAreaFragment.viewModel.selectedStationCd.value)
							}
						}
					}

					// Padding changes only when emergencyNewsShown flips, so repeated responses
					// with the same flag leave it alone; the !! assumes that LiveData already
					// holds a value.
					if (outDto.isEmergencyNewsFlg) {
						if (!mapAreaFragment.viewModel.emergencyNewsShown.value!!) {
							mapAreaFragment.viewModel.emergencyNewsShown.value = true
							mapAreaFragment.setMapPadding(true)
						}
					} else if (mapAreaFragment.viewModel.emergencyNewsShown.value!!) {
						mapAreaFragment.viewModel.emergencyNewsShown.value = false
						mapAreaFragment.setMapPadding(false)
					}

					// True when at least one station has one or more cars with isReservableFlg.
					val isAbleToReservationsStation = outDto.stationInfoList?.any { it.carInfoList?.count { c -> c.isReservableFlg } ?: 0 > 0 } ?: false
					// Only one message is shown. An empty list gives msg_281 or msg_278, depending
					// on isStationHideFlg. With no end date, msg_283 is shown once and later
					// msg_282 only while guidanceTextPending is true. Otherwise msg_280 appears
					// when no station has a reservable car.
					if (outDto.stationInfoList.isNullOrEmpty()) {
						//NOTE: フィルタ未実行時にエリア内駐車場が表示されなかった場合
						if (viewModel.isFilterCleared.value == false) {
							mapAreaFragment.clearSelection()
						}
						if (outDto.isStationHideFlg) {
							mapAreaFragment.viewModel.showMessage(mapAreaFragment.getString(R.string.msg_281), isError = false)
						} else {
							mapAreaFragment.viewModel.showMessage(mapAreaFragment.getString(R.string.msg_278), isError = false)
						}
					} else if (mapAreaFragment.getCommon().getReserveEndDate() == null) {
						if (!mapAreaFragment.viewModel.guidanceShown) {
							mapAreaFragment.viewModel.showMessage(mapAreaFragment.getString(R.string.msg_283), isError = true)
							mapAreaFragment.viewModel.guidanceShown = true

						} else if (mapAreaFragment.viewModel.guidanceTextPending) {
							mapAreaFragment.viewModel.showMessage(mapAreaFragment.getString(R.string.msg_282), isError = true)
							mapAreaFragment.viewModel.guidanceTextPending = false
						}

					} else if (!isAbleToReservationsStation) {
						mapAreaFragment.viewModel.showMessage(mapAreaFragment.getString(R.string.msg_280), isError = true)
					}

					// The nearest-reserve result is applied only when the request that produced it
					// asked for it.
					if (viewModel.nearestReserveRequested) {
						viewModel.nearestReserveSearch.value = outDto.isNearestReserveFlg
					}
				}
			}
		}.launchIn(viewLifecycleOwner.lifecycleScope)

		// Errors are handled only while not stopped and only when errorCd is not empty; each one
		// stops loading and removes the area circle.
		viewModel.errorResponses.onEach { v ->
			if (!wasStopped) {
				if (v.errorCd.isNotEmpty()) {
					viewModel.setLoading(false)
					mapAreaFragment.areaCircle?.remove()
					when (v.errorCd) {
						"E016" -> {
							// Reads the stored maximum of reservable days, which is 14 until a
							// station response saves it, and formats it into the E016 text; the
							// e_016_for_tcar text is used when canUseService is true.
							val num = getCommon().getPref(
								"TIME",
								"KEY_RESERVABLE_DAYS_MAX",
								14
							) as Int
							val errorMsg: String = if (getCommon().canUseService())
								resources.getString(R.string.e_016_for_tcar, num)
							else
								resources.getString(R.string.e_016, num)

							CommonBaseActivity.showAlert(
								getCommonActivity(),
								null,
								errorMsg,
								resources.getString(R.string.OK)
							)
						}

						else -> getCommonActivity().handleErrorResponse(v.errorCd)
					}
				}
			}
		}.launchIn(viewLifecycleOwner.lifecycleScope)

		// repeatOnLifecycle restarts collection each time the fragment reaches STARTED and cancels
		// it when the fragment drops below that state, so newsState events are only handled while
		// the screen is started.
		viewLifecycleOwner.lifecycleScope.launch {
			this@MapBaseFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.newsState.collect(MapStateCollector(this@MapBaseFragment))
			}
		}

		//カレンダープリファレンス監視用リスナー
		val prefListenerMap = HashMap<String, () -> Any?>()
		// The keys in pref_common whose changes trigger an action are the reservation start and
		// end dates.
		prefListenerMap["KEY_RESERVE_START_DATE"] = DispatchingFunction(this, 17)
		prefListenerMap["KEY_RESERVE_END_DATE"] = DeferredAction(this, 19)
		val sharedPref = getCommon().context.getSharedPreferences(
			"pref_common", Context.MODE_PRIVATE
		)
		val listener = PreferenceChangeListener(prefListenerMap)
		sharedPref.registerOnSharedPreferenceChangeListener(listener)
		// Stored so onDestroyView can unregister this exact listener.
		prefListener = listener
	}

	/** The map has answered getMapAsync, so markers and camera can be used. */
	val isMapReady: Boolean
		get() = ::mapAreaFragment.isInitialized && mapAreaFragment.googleMap != null

	/**
	 * When a query is possible and either the filter was cleared or the selected station is
	 * unmanned, a full refreshMap runs. Otherwise it posts a view-model action, and when
	 * isClearedFilter is true it first resets each cached station's car list through
	 * updateCarInfoList(…, true). When no query is possible, it always refreshes.
	 */
	fun updateStations(isClearedFilter: Boolean) {
		if (viewModel.canQuery()) {
			if(viewModel.isFilterCleared.value == true || (viewModel.selectedStation.value?.isUnmannedFlg == true)) {
				viewModel.setLoading(false)
				refreshMap()
			} else {
				if (isClearedFilter) {
					for (stationInfo in viewModel.stationInfoState.stationInfoList) {
						stationInfo.carInfoList?.let { MapViewModel.updateCarInfoList(it, true) }
					}
					viewModel.post(DispatchingFunction(viewModel, 19))
				} else {
					viewModel.post(DeferredAction(viewModel, 20))
				}
			}
		} else {
			refreshMap()
		}
	}

	/**
	 * Cancels any running call and removes the drawn markers. If the zoom allows, it then resets
	 * view model state and builds the next SelectPlotStationInDto; for example, ZOOM 13 returns
	 * early after msg_277, with searchEnabled left false.
	 */
	@JvmOverloads
	fun refreshMap(forceRefresh: Boolean = false, nearestReserve: Boolean = false) {
		// Marks the previous call as cancelled before a new one replaces it in apiCall.
		viewModel.apiCall?.let { it.isCancelled = true }
		viewModel.searchEnabled.value = false

		//クエリ送信前は前回表示した駐車場マーカーを全て削除する
		for (m in mapAreaFragment.stationMarkers) m.marker?.remove()
		// selectionReset acts once: it clears the selection here and is turned off at once.
		if (CoroutineLaunch.selectionReset) {
			mapAreaFragment.clearSelection()
			CoroutineLaunch.selectionReset = false    //このフラグは１回のみの動作のため、すぐにfalseに戻す
		}
		// Falls back to 18 when no zoom has been stored, so a fresh install passes the minZoom
		// check.
		val z = getCommon().getPref("pref_common", "ZOOM", 18.0f) as Float
		if (z < minZoom) {
			mapAreaFragment.areaCircle?.remove()
			viewModel.setLoading(false)
			val msgResId = R.string.msg_277
			viewModel.showMessage(getString(msgResId), isError = false)
			return
		}
		viewModel.searchEnabled.value = true
		viewModel.resultAction.value = Pair(false, false)
		viewModel.queryInProgress = false
		viewModel.reset()
		viewModel.refreshRequested = forceRefresh
		viewModel.nearestReserveRequested = nearestReserve
		// Keeps this snapshot so a forced refresh can carry car info over in the stationResponses
		// handler.
		viewModel.previousStationInfoState = viewModel.stationInfoState

		val inDto = SelectPlotStationInDto().apply {
			// A missing corner is sent as the text "null", because Kotlin's toString on a null
			// Double? returns "null".
			farLeftLat = viewModel.farLeft?.latitude.toString()
			farLeftLng = viewModel.farLeft?.longitude.toString()
			farRightLat = viewModel.farRight?.latitude.toString()
			farRightLng = viewModel.farRight?.longitude.toString()
			nearLeftLat = viewModel.nearLeft?.latitude.toString()
			nearLeftLng = viewModel.nearLeft?.longitude.toString()
			nearRightLat = viewModel.nearRight?.latitude.toString()
			nearRightLng = viewModel.nearRight?.longitude.toString()
			targetLat = viewModel.cameraTarget.value?.latitude.toString()
			targetLng = viewModel.cameraTarget.value?.longitude.toString()
			// The !! requires a start date; dates are sent to the minute, while an absent end date
			// leaves useEndDate unset.
			useStartDate = ReservationPrefs.formatDate("yyyyMMddHHmm", viewModel.startDate.value!!.time)
			val endCalendar = viewModel.endDate.value
			if (endCalendar != null) {
				useEndDate = ReservationPrefs.formatDate("yyyyMMddHHmm", endCalendar.time)
			}
			// A pack plan or class id of 0 means no filter, so that condition is left out of the
			// request.
			if (viewModel.prefs().getPackPlan() != 0) {
				condPackGoodsIdList = viewModel.prefs().getPackPlan().toString()
			}
			if (viewModel.prefs().getCarClassId() != 0) {
				condClassId = viewModel.prefs().getCarClassId().toString()
			}
			// Model name, ride capacity and preferential filters are sent only while the filter
			// has not been cleared.
			if (!viewModel.isFilterCleared.value!!) {
				condCarBaseModelNm = viewModel.prefs().getPref("tcp_quick_pref", "carModelName")
				condRideCapacity = viewModel.prefs().getPref("tcp_quick_pref", "carRideCapacity")
				condPreferentialFilterCd = viewModel.prefs().getPref("tcp_quick_pref", "preferentialCd")
			}
			val stationInfoList = viewModel.stationInfoState.stationInfoList?.filter { it.stationCd != null }?.map { it.stationCd }
			// Only on a forced refresh are the codes of the stations now shown sent, comma-joined,
			// for example "A1,B2"; otherwise the field is null.
			displayStationCdList = if (viewModel.refreshRequested && stationInfoList != null) stationInfoList.joinToString(",") else null
			systemKbn = "4"
			smartPhoneId = viewModel.prefs().smartPhoneId
			accessToken = viewModel.prefs().authToken
			appVersionNo = "2.13.21"
			newestVersionNoticeDate = viewModel.prefs().getPref("UPDATE", "NEWEST_VERSION_NOTICE_DATE")
			nearestReserveSearchFlg = if (viewModel.nearestReserveRequested) "1" else "0"
			// This flag pairs with the keystore entry deletion in the stationResponses handler.
			if (LocalKeyType.UuidKeystoreAddFlag.isStored()) {
				//uuid更新はするため登録フラグ送信する。
				registerTcarAppsIdFlg = "1"
			}
			// Asks the server for car class info only when no classes are cached.
			setObtainCarClassInfoFlg(viewModel.prefs().getCarClasses().isEmpty())
		}

		val call = LogicCallTask(inDto, 7)
		// Kept so the next refreshMap can mark this call as cancelled.
		viewModel.apiCall = call
		call.showProgress = false
		call.setCallback(StationListCallback(viewModel))
	}

	/**
	 * Returns true only for SUCCESS, and otherwise shows a dialog with request code 1. For
	 * user-resolvable errors, Play's dialog shows the real status when the gms package is enabled
	 * or in its default state, SERVICE_DISABLED when it has been turned off, and the real status
	 * again if reading that state throws. Errors the user cannot resolve get the app's own simple
	 * dialog instead.
	 */
	fun checkPlayServices(): Boolean {
		val statusCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
		val isPlayServicesAvailable = statusCode == ConnectionResult.SUCCESS
		if (!isPlayServicesAvailable) {
			if (GoogleApiAvailability.getInstance().isUserResolvableError(statusCode)) {
				try {
					// getApplicationEnabledSetting throws when the package is not installed, which
					// the catch below handles.
					val applicationInfoState: Int = requireActivity().packageManager.getApplicationEnabledSetting("com.google.android.gms")
					if (applicationInfoState == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT || applicationInfoState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
						GoogleApiAvailability.getInstance().showErrorDialogFragment(
							requireActivity(),
							statusCode,
							1,
							PlayServicesCancelListener(this))
					} else {
						GoogleApiAvailability.getInstance().showErrorDialogFragment(
							requireActivity(),
							ConnectionResult.SERVICE_DISABLED,
							1,
							PlayServicesCancelListener(this))
					}
				} catch (x: Exception) {
					GoogleApiAvailability.getInstance().showErrorDialogFragment(
						requireActivity(),
						statusCode,
						1,
						PlayServicesCancelListener(this))
				}
			} else {
				getCommonActivity().showSimpleDialog(
					resources.getString(R.string.MSG_009_005),
					resources.getString(R.string.ALERT_PLAY_SERVICE),
					resources.getString(R.string.OK),
					MapDialogActions(this, 0)
				)
			}
			return false
		}
		return true
	}

	/**
	 * INVISIBLE keeps the layout's space, unlike GONE, and contentVisible records the state that
	 * onResume checks.
	 */
	fun setContentVisible(visible: Boolean) {
		viewModel.contentVisible = visible
		if (visible) {
			binding.rootLayout.visibility = View.VISIBLE
		} else {
			binding.rootLayout.visibility = View.INVISIBLE
		}
	}

	/**
	 * Clears the stored news fetch date once, on the first call where a date exists, then marks
	 * that as done. For example, a date of "x" with the flag false is reset to "" and the flag
	 * becomes true, so later calls keep their date. It then starts an AppStore NewsSyncTask that
	 * reports to a new NewsCallback.
	 */
	fun loadNews() {
		val callback = NewsCallback(this)
		val session = newsManager.repository
		//旧お知らせの取得日時は一度だけリセットする
		val getDate = session.getPref("GET_DATE", "KEY_GET_DATE")
		val oldNewsDeleted = session.getPref("GET_DATE", "KEY_OLD_NEWS_DELETE_FLG", false) as Boolean
		if (!TextUtils.isEmpty(getDate) && !oldNewsDeleted) {
			session.putPref("GET_DATE", "KEY_GET_DATE", "")
		}
		session.putPref("GET_DATE", "KEY_OLD_NEWS_DELETE_FLG", true)
		val task = newsManager.NewsSyncTask()
		task.callback = callback
		task.execute("")
	}

	/** What the news task of AppStore reports back to: this map screen. */
	class NewsCallback(@JvmField val fragment: MapBaseFragment)

	companion object {
		/**
		 * 15 × 60 × 1000 = 900000 ms, that is, 15 minutes.
		 */
		private const val ERROR_DIFF_MILLISEC_MAX = 15 * 60 * 1000
	}
}
