/*
 * Runs the map's station drawer: the station name, partner logo and labels, one tab per car class
 * over a pager, and error text when nothing can be reserved. Shared state lives in the
 * activity-scoped MapViewModel and in stationInfoState, which the pager adapter also holds.
 * refreshStationInfo clears both through resetStationState and rebuilds them from the current
 * station's car list. Server results arrive as flows collected from onViewCreated, and a timetable
 * result ends in refreshStationInfo. The drawer's slide and state changes are written back to the
 * view model for other screens to read.
 */
package jp.co.velsalio.tcarapps.stationInfo

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.velsalio.tcarapps.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import jp.co.velsalio.tcarapps.map.MapViewModel
import jp.co.velsalio.tcarapps.reserve.confirm.tcar.ReserveConfirmTcarActivity
import jp.co.velsalio.tcarapps.reserve.confirm.tcs.ReserveConfirmTcsActivity
import jp.co.velsalio.tcarapps.reserve.preMessage.PreMessageActivity
import jp.co.velsalio.tcarapps.vacancy.complete.VacancyCompleteActivity
import jp.co.velsalio.tcpapps.logic.json.impl.CarInfoDto
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.RegistWaitingVacantInAreaOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.SelectTimetableInfoOutDto
import unnamed.BitmapLoader
import unnamed.CarClassDiffCallback
import unnamed.DialogClickHandler
import unnamed.ErrorDialogClickListener
import unnamed.ItemStationInfoPreferentialLabelBinding
import unnamed.MapViewState
import unnamed.MultiCallback
import unnamed.ReservationPrefs
import unnamed.OldAdapterState
import unnamed.MapFragmentCallback
import unnamed.StationInfoBindingBase
import unnamed.TabConfigurator

/**
 * Also acts as the loader callback for the partner logo bitmap, so the loader id chosen in
 * refreshStationInfo maps straight to onCreateLoader.
 */
class StationInfoFragment : CommonBaseFragment(), LoaderManager.LoaderCallbacks<Bitmap> {

    // region 変数定義

    val viewModel: MapViewModel by activityViewModels()

    lateinit var binding: StationInfoBindingBase

    /**
     * Passed to every OldAdapterState this fragment creates, so the class lists filled in
     * refreshStationInfo are what the pager pages read.
     */
    internal val stationInfoState = MapViewState()
    /**
     * Internal so that ActionEventCollector can set its peek height and state. It is only usable
     * after onViewCreated.
     */
    internal lateinit var bottomSheet: BottomSheetBehavior<ConstraintLayout>

    private lateinit var stationInfoCarClassAdapter: OldAdapterState

    /**
     * Kept so that onDestroyView can unregister the exact callback instance it added.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Replaced in refreshStationInfo, and the old mediator is detached first so that two mediators
     * never drive the same tabs.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    @JvmField
    var selectedStationKey: String? = ""
    /**
     * A URL's position in this list is its loader id. Requesting a URL again therefore reaches the
     * same loader, which can hand back its already loaded bitmap.
     */
    private val loadedImageUrls = ArrayList<String>()

    // endregion

    // region ライフサイクルメソッド

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_station_info, container, false)
        binding.stationInfoFragment = this
        binding.mapViewModel = viewModel
        // Binding to the view lifecycle stops LiveData updates once the view is destroyed, even
        // though the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The first adapter, created before any station data exists; refreshStationInfo swaps in a
        // new one on every refresh.
        stationInfoCarClassAdapter = OldAdapterState(this, stationInfoState).apply {
            this.viewModel = this@StationInfoFragment.viewModel
        }
        binding.tabViewPager.adapter = stationInfoCarClassAdapter
        // Pages change only through tab selection, never by swiping.
        binding.tabViewPager.isUserInputEnabled = false

        // 駅情報ドロワー　設定
        bottomSheet = BottomSheetBehavior.from(binding.bottomSheetDrawer)
        // The drawer stays hidden until a station is shown.
        bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The same span objects are reused because removeSpan removes a span only by identity;
            // a new StyleSpan would leave the old style in place.
            val normalStyleSpan = StyleSpan(Typeface.NORMAL)
            val boldStyleSpan = StyleSpan(Typeface.BOLD)
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    viewModel.showSelectedCarClassId = it.id
                    viewModel.updateViewVisibility()
                    val text = it.text
                    if (text != null) {
                        // After the first toggle the tab text is already the SpannableString set
                        // below, so it is edited in place; plain text is wrapped first.
                        val b: Spannable = text as? SpannableString ?: SpannableString(text)
                        b.removeSpan(normalStyleSpan)
                        b.setSpan(boldStyleSpan, 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        it.text = b
                    }
                    // A class has a vacancy only if refreshStationInfo put its id into
                    // carClassesToReserve.
                    viewModel.hasVacantSelectedCarClass.value = (tab.id in stationInfoState.carClassesToReserve)
                    viewModel.updateScreenState()
                    // The class's car list is rebuilt before RefreshCarClassList is sent, so
                    // anything reacting to the event sees the newly selected class's cars.
                    updateCarClassList()
                    viewModel.sendEvent(MapViewModel.ErrorAction.RefreshCarClassList, tab.id)

                    // Runs the callback 100 ms later on the main thread, after this selection has
                    // been dispatched.
                    Handler(Looper.getMainLooper()).postDelayed(MapFragmentCallback(this@StationInfoFragment, 8), 100)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val text = it.text
                    if (text != null) {
                        val b: Spannable = text as? SpannableString ?: SpannableString(text)
                        b.removeSpan(boldStyleSpan)
                        b.setSpan(normalStyleSpan, 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        it.text = b
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // With autoRefresh set to true, the mediator rebuilds the tabs when the adapter's data
        // changes. With smoothScroll set to false, selecting a tab jumps straight to the page.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.tabViewPager,
            true,
            false,
            TabConfigurator(this, 0)
        ).apply { attach() }

        // ドロワーの開閉に応じて表示位置と状態を ViewModel に反映する
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded), and
                // this maps it linearly onto 0..height. For an 800 px sheet, offset 0 gives 400
                // and offset 1 gives 800, which are the same values onStateChanged writes for
                // collapsed and expanded.
                viewModel.bottomSheetOffset.value = (slideOffset + 1) / 2.0f * bottomSheet.height
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // The flag records that the sheet was really shown, so that hiding a sheet
                        // that never opened does not trigger a clear or a reload.
                        viewModel.wasBottomSheetShown = true
                        viewModel.bottomSheetOffset.value = bottomSheet.height.toFloat()
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        viewModel.wasBottomSheetShown = true
                        viewModel.bottomSheetOffset.value = bottomSheet.height / 2.0f
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        viewModel.bottomSheetOffset.value = 0.0f
                        if (viewModel.wasBottomSheetShown) {
                            // A null fromVacancySearch does not clear the selection, because only
                            // an explicit false does.
                            if (viewModel.fromVacancySearch.value == false) {
                                viewModel.sendEvent(MapViewModel.ErrorAction.ClearSelectedStation, null)
                            }
                            // Reloads station data once the drawer is closed. The first flag is
                            // the opposite of allowBlockingDialog, and the second is always false.
                            viewModel.sendEvent(
                                MapViewModel.ErrorAction.LoadStationData,
                                Pair(!viewModel.allowBlockingDialog, false)
                            )
                        }
                        selectedStationKey = ""
                    }
                }
                // Dragging is transient and is not recorded, so observers see only settling and
                // settled states.
                if (newState != BottomSheetBehavior.STATE_DRAGGING) {
                    viewModel.bottomSheetState.value = newState
                }
            }
        }
        bottomSheet.addBottomSheetCallback(callback)
        bottomSheetCallback = callback
        // The sheet's parts (loading, error, content) follow the loading flag.
        viewModel.isLoadingData.observe(viewLifecycleOwner) { viewModel.updateViewVisibility() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and starts again with a new
            // collector when it is started again.
            this@StationInfoFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                RefreshFlowCollector(this@StationInfoFragment).collect()
            }
        }

        // タイムテーブル取得結果
        viewModel.timetableResult.onEach { (response, keepSelectedIndex) ->
            val data = response.outDto
            // A response without an output DTO only ends the loading state; the sheet is not
            // refreshed.
            if (data == null) {
                viewModel.isLoadingData.value = false
            } else {
                val dto = data as SelectTimetableInfoOutDto
                viewModel.vacantInfoDto = dto
                if (dto.errorInfoDto != null) {
                    // With an error in the DTO, the current car list is reset (flag false) instead
                    // of being merged, and the refresh below still runs.
                    viewModel.currentCarInfoList()?.let { MapViewModel.resetCarInfoList(it, false) }
                } else if (viewModel.isTcarStation()) {
                    // On these stations the list is rebuilt: entries without a carId are kept, and
                    // then the response's cars are appended after them.
                    viewModel.currentStation()?.let { station ->
                        station.carInfoList = viewModel.currentCarInfoList()?.filterTo(ArrayList()) {
                            it.carId == null
                        }
                    }
                    if (!dto.carInfoList.isNullOrEmpty()) {
                        viewModel.currentStation()?.carInfoList?.addAll(dto.carInfoList)
                    }
                } else {
                    val list = viewModel.currentCarInfoList()
                    if (list != null) {
                        // Elsewhere the existing entries are kept and each receives the timetable
                        // of the response car with the same carId, or null if no car matches.
                        for (i in 0 until list.size) {
                            val matched = dto.carInfoList?.firstOrNull { it.carId == list[i].carId }
                            list[i].timetableList = matched?.timetableList
                        }
                    }
                }
                // The view model is updated before refreshStationInfo runs, because the refresh
                // reads those values when it rebuilds tabs and lists.
                viewModel.applyTimetable()
                viewModel.updateCarClassState()
                viewModel.updateScreenState()
                refreshStationInfo(keepSelectedIndex)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // タイムテーブル取得エラー
        viewModel.timetableError.onEach { response ->
            viewModel.isLoadingData.value = false
            // On an error the car list is reset with the flag true, which differs from the false
            // used for an error inside a successful response.
            viewModel.currentCarInfoList()?.let { MapViewModel.resetCarInfoList(it, true) }
            // An empty error code shows no dialog; only the loading state and the car list are
            // reset.
            if (response.errorCd.isNotEmpty()) {
                val code = response.errorCd
                when (code) {
                    "CLIENT_E001" -> {
                        getCommonActivity().showSimpleDialog(
                            getString(R.string.dialog_title_error_io),
                            getString(R.string.dialog_message_error_io),
                            getString(R.string.dialog_button_ok),
                            ErrorDialogClickListener(this@StationInfoFragment, 0)
                        )
                    }
                    "E017" -> {
                        getCommonActivity().showSimpleDialog(
                            getString(R.string.dialog_message_error_e017),
                            null,
                            getString(R.string.dialog_button_positive),
                            DialogClickHandler(6, this@StationInfoFragment, code)
                        )
                    }
                    "E008" -> {
                        // This code is passed to the common activity's handler, with no dialog
                        // built here.
                        getCommonActivity().handleErrorResponse(code)
                    }
                    else -> {
                        getCommonActivity().showSimpleDialog(
                            null,
                            getString(R.string.dialog_title_error_default),
                            resources.getString(R.string.dialog_button_ok),
                            ErrorDialogClickListener(this@StationInfoFragment, 1)
                        )
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // 事前確認メッセージ取得結果
        viewModel.preConfirmResult.onEach { response ->
            dismissProgress()
            // Every result and error handler for a request clears the cancel flag and dismisses
            // the progress shown when the request began.
            viewModel.isRequestCancelled = false
            val data = response.outDto
            if (data != null) {
                val dto = data as PreConfirmMessageOutDto
                // reserveTarget must be set before the pre-confirmation request is made; the !!
                // throws here if it is not.
                val target = viewModel.reserveTarget!!
                val tcarStationFlg = target.tcarStationFlg
                val intent = Intent()
                // If there are messages, PreMessageActivity opens first at index 0, with the class
                // fields or the car id depending on the station type. Otherwise the Tcar or Tcs
                // confirmation screen opens directly.
                if (!dto.preConfirmMessageList.isNullOrEmpty()) {
                    intent.putExtra("preConfirmMessage", dto)
                    intent.putExtra("stationCd", target.stationCd)
                    intent.putExtra("preConfirmMessageIndex", 0)
                    intent.putExtra("tcarStationFlg", tcarStationFlg)
                    if (tcarStationFlg) {
                        intent.putExtra("carClass", target.carInfo?.tcarClassCd.toString())
                        intent.putExtra("carModelCd", target.carInfo?.carModelCd ?: "")
                        intent.putExtra("carModelNm", target.carInfo?.dispCarModelNm ?: "")
                    } else {
                        intent.putExtra("carId", target.carInfo?.carId.toString())
                    }
                    intent.setClass(requireContext(), PreMessageActivity::class.java)
                    viewModel.launchActivity(this@StationInfoFragment, intent)
                } else if (tcarStationFlg) {
                    intent.putExtra("stationCd", target.stationCd)
                    intent.putExtra("carClass", target.carInfo?.tcarClassCd.toString())
                    intent.setClass(requireContext(), ReserveConfirmTcarActivity::class.java)
                    intent.putExtra("carModelCd", target.carInfo?.carModelCd ?: "")
                    intent.putExtra("carModelNm", target.carInfo?.dispCarModelNm ?: "")
                    viewModel.launchActivity(this@StationInfoFragment, intent)
                } else {
                    intent.putExtra("stationCd", target.stationCd)
                    intent.putExtra("carId", target.carInfo?.carId.toString())
                    intent.setClass(requireContext(), ReserveConfirmTcsActivity::class.java)
                    viewModel.launchActivity(this@StationInfoFragment, intent)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // 事前確認メッセージ取得エラー
        viewModel.preConfirmError.onEach { response ->
            dismissProgress()
            viewModel.isRequestCancelled = false
            if (response.errorCd.isNotEmpty()) {
                val code = response.errorCd
                if (code == "E017") {
                    getCommonActivity().showSimpleDialog(
                        getString(R.string.dialog_message_error_e017),
                        null,
                        getString(R.string.dialog_button_positive),
                        DialogClickHandler(6, this@StationInfoFragment, code)
                    )
                } else {
                    getCommonActivity().handleErrorResponse(code)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // 空き待ち登録結果
        viewModel.registWaitingVacantResult.onEach { response ->
            dismissProgress()
            viewModel.isRequestCancelled = false
            val data = response.outDto
            if (data != null) {
                val dto = data as RegistWaitingVacantInAreaOutDto
                if (dto.accessToken != null) {
                    // A returned access token is saved before the error is checked, so it is kept
                    // even when the registration failed.
                    getCommon().saveAuthToken(dto.accessToken)
                }
                if (!dto.errorCd.isNullOrEmpty()) {
                    val errorCd: String = dto.errorCd
                    // An error code containing "apps.E001" goes to the authentication prompt and
                    // skips the alert below. MultiCallback 17 makes the request again.
                    if (errorCd.contains("apps.E001")) {
                        getCommonActivity().checkAuthAndPrompt(
                            dto.errorMessage,
                            MultiCallback(this@StationInfoFragment, 17),
                            null,
                            this@StationInfoFragment
                        )
                        return@onEach
                    }
                }
                // Any other error code shows an alert. Only an empty or null code opens the
                // completion screen with the request number.
                if (!dto.errorCd.isNullOrEmpty()) {
                    CommonBaseActivity.showAlert(getCommonActivity(), getString(R.string.regist_waiting_error_title), dto.errorMessage)
                } else if (dto.errorCd.isNullOrEmpty()) {
                    val intent = Intent(requireContext(), VacancyCompleteActivity::class.java)
                    intent.putExtra("receiptNumber", dto.requestNo)
                    // The current station must still be set here, because the !! throws otherwise.
                    intent.putExtra("stationNm", viewModel.currentStation()!!.stationNm)
                    viewModel.launchActivity(this@StationInfoFragment, intent)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // 空き待ち登録エラー
        viewModel.registWaitingVacantError.onEach { response ->
            dismissProgress()
            viewModel.isRequestCancelled = false
            if (response.errorCd.isNotEmpty()) {
                val code = response.errorCd
                // Both E017 and E021 get a dialog through DialogClickHandler 6, with different
                // texts. Every other non-empty code goes to handleErrorResponse.
                if (code == "E017") {
                    getCommonActivity().showSimpleDialog(
                        getString(R.string.dialog_message_error_e017),
                        null,
                        getString(R.string.dialog_button_positive),
                        DialogClickHandler(6, this@StationInfoFragment, code)
                    )
                } else if (code == "E021") {
                    getCommonActivity().showSimpleDialog(
                        getString(R.string.dialog_title_error_default),
                        getString(R.string.dialog_message_error_default),
                        getString(R.string.dialog_button_ok),
                        DialogClickHandler(6, this@StationInfoFragment, code)
                    )
                } else {
                    getCommonActivity().handleErrorResponse(code)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

    }

    override fun onResume() {
        super.onResume()
        viewModel.isRequestCancelled = false
        // Only a resume that follows a pause (onPause sets this flag) can reload. The flag is
        // cleared at once so the check happens just once per pause.
        if (!viewModel.timetableLoadNeeded) return
        viewModel.timetableLoadNeeded = false
        // skipNextResumeRefresh cancels exactly one such reload and is then cleared.
        if (viewModel.skipNextResumeRefresh) {
            viewModel.skipNextResumeRefresh = false
            return
        }
        if (viewModel.currentStation() != null) {
            val state = viewModel.bottomSheetState.value
            // An unknown sheet state counts as visible. Vacancy mode or an unmanned station (both
            // only when explicitly true) skip the reload, but the blocking dialog is still
            // allowed.
            if (state == null || state != BottomSheetBehavior.STATE_HIDDEN) {
                viewModel.allowBlockingDialog = true
                if (viewModel.fromVacancySearch.value != true) {
                    if (viewModel.currentStation()?.isUnmannedFlg != true) {
                        viewModel.reloadTimetable(true)
                    }
                }
            }
        }
    }

    override fun onPause() {
        // アプリブロック用ダイアログ表示許可
        viewModel.allowBlockingDialog = true
        viewModel.timetableLoadNeeded = true
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // BottomSheet コールバックのリークを防ぐ
        bottomSheetCallback?.let {
            // The callback is set only in onViewCreated, so this runs only after bottomSheet has
            // been initialized.
            bottomSheet.removeBottomSheetCallback(it)
        }
    }

    // endregion

    // region 駅情報更新
    /**
     * 駅情報表示を更新する
     *
     * @param keepSelectedIndex 選択中の車種タブを維持する場合 true、
     *                          それ以外場合 false
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshStationInfo(keepSelectedIndex: Boolean) {
        // While loading, visibility is left to the isLoadingData observer.
        if (viewModel.isLoadingData.value != true) {
            viewModel.updateViewVisibility()
        }

        // The selected class is read before the tabs and adapter are rebuilt, because selecting a
        // tab during the rebuild overwrites showSelectedCarClassId.
        val saved = if (keepSelectedIndex) viewModel.showSelectedCarClassId else null

        resetStationState()
        // Detaching the adapter empties the pager before a new adapter is set, or before none is
        // set in vacancy mode and on unmanned stations.
        binding.tabViewPager.adapter = null

        binding.drawerStationNameTV.text = viewModel.currentStation()?.stationNm

        val partnershipLogoUrl: String? = viewModel.currentStation()?.partnershipLogoImageUrl
        if (!TextUtils.isEmpty(partnershipLogoUrl)) {
            val args = Bundle().apply {
                putString("url", partnershipLogoUrl)
            }
            viewModel.showPartnershipLogo.value = true
            // A loading placeholder is shown until onLoadFinished sets the bitmap or the "none"
            // image.
            binding.companyLogoIV.setImageResource(R.drawable.company_logo_loading)
            if (partnershipLogoUrl in loadedImageUrls) {
                // initLoader reuses an existing loader with this id rather than creating one. For
                // example, with [A, B] loaded, URL A gets id 0, and a new URL C gets id 2 and is
                // then appended.
                LoaderManager.getInstance(this).initLoader(loadedImageUrls.indexOf(partnershipLogoUrl), args, this)
            } else {
                LoaderManager.getInstance(this).initLoader(loadedImageUrls.size, args, this)
                loadedImageUrls.add(partnershipLogoUrl!!)
            }
        } else {
            viewModel.showPartnershipLogo.value = false
        }

        val partnershipPreferentialLabels: List<String>? = viewModel.currentStation()?.partnershipPreferentialLabelList
        // 優待ラベルをリセットする（前回表示分を除去してから再生成）
        for (id in binding.partnershipPreferentialLabelBarrier.referencedIds) {
            binding.rootV.removeView(binding.rootV.findViewById(id))
        }
        if (!partnershipPreferentialLabels.isNullOrEmpty()) {
            viewModel.showPartnershipPreferentialLabels.value = true
            // Each label gets a generated id so that the barrier can list it. That same list is
            // what the next refresh uses to remove the labels.
            val ids = IntArray(viewModel.currentStation()?.partnershipPreferentialLabelList?.size!!)
            for (i in partnershipPreferentialLabels.indices) {
                val b = ItemStationInfoPreferentialLabelBinding.inflate(LayoutInflater.from(context))
                val label = b.root as TextView
                label.text = partnershipPreferentialLabels[i]
                label.id = View.generateViewId()
                binding.rootV.addView(label)
                ids[i] = label.id
            }
            binding.partnershipPreferentialLabelBarrier.referencedIds = ids
        } else {
            viewModel.showPartnershipPreferentialLabels.value = false
        }

        // The register button, shown in vacancy mode only: the first call asks for the password (MultiCallback 17 sends it again).
        val vacancyRegist = binding.root.findViewById<View>(R.id.station_info_vacancy_regist)
        vacancyRegist.visibility = if (viewModel.fromVacancySearch.value == true) View.VISIBLE else View.GONE
        vacancyRegist.setOnClickListener { MultiCallback(this@StationInfoFragment, 17).onResult(null, false) }
        // fromVacancySearch must be non-null here. The !! throws otherwise.
        if (viewModel.fromVacancySearch.value!!) {
            // Vacancy mode shows the range and class names from shared settings, builds no class
            // tabs, and leaves the pager without an adapter.
            binding.vacancyRangeTV.text = getString(R.string.vacancy_range, getCommon().getVacancyRange().rangeCd)
            binding.drawerCarClassNameTV.text = getString(R.string.vacancy_car_class, getCommon().getCarClassName(getCommon().getCarClassId()))
        } else {
            val isUnmanned = viewModel.currentStation()?.isUnmannedFlg == true
            if (isUnmanned) {
                // An unmanned station shows only the fully-charged state, with no pager or tabs.
                viewModel.isFullyChargedStation.value = true
            } else {
                stationInfoCarClassAdapter = OldAdapterState(this, stationInfoState).apply { this.viewModel = this@StationInfoFragment.viewModel }
                binding.tabViewPager.adapter = stationInfoCarClassAdapter
                binding.tabViewPager.adapter?.notifyDataSetChanged()

                // Fills the new adapter's class list without showing the tabs; the tabs are shown
                // later only when there are classes to list.
                updateCarClassTabs(false)

                // The new mediator is attached to the new adapter, using TabConfigurator 1 in
                // place of the 0 used in onViewCreated.
                tabLayoutMediator?.detach()
                tabLayoutMediator = TabLayoutMediator(
                    binding.tabLayout,
                    binding.tabViewPager,
                    true,
                    false,
                    TabConfigurator(this, 1)
                ).apply { attach() }

                // 復帰時は選択中の車種を維持し、それ以外は予約可能な最初の車種を選択する
                if (keepSelectedIndex && saved != null) {
                    val classesToUse = viewModel.tempCarClasses ?: getCommon().getCarClasses()
                    val index = classesToUse.indexOfFirst { it.classId == saved }
                    // indexOfFirst gives -1 when the class is no longer listed, and getTabAt(-1)
                    // returns null, so no tab is selected.
                    binding.tabLayout.getTabAt(index)?.select()
                } else {
                    val firstAvailableCar = viewModel.currentCarInfoList()?.firstOrNull { it.isReservableFlg }
                    if (firstAvailableCar != null) {
                        val classesToUse = viewModel.tempCarClasses ?: getCommon().getCarClasses()
                        val index = classesToUse.indexOfFirst { it.classId == firstAvailableCar.carClassId }
                        binding.tabLayout.getTabAt(index)?.select()
                    }
                }

                // 車種・料金・空き状況の設定
                if (viewModel.isTcarStation()) {
                    // Each entry holds the class's cars that have a carId, the class id, and the
                    // class's entry without a carId (null if there is none).
                    stationInfoState.isOfflineMode = true
                    val carClassesToDisplay = mutableListOf<Triple<List<CarInfoDto>?, Int, CarInfoDto?>>()
                    // tempCarClasses must be set on this path; the !! throws otherwise.
                    for (carClass in viewModel.tempCarClasses!!) {
                        var tmpList: MutableList<CarInfoDto>? = viewModel.currentCarInfoList()?.filterTo(mutableListOf()) {
                            // それぞれの車種に該当する車体を抽出する
                            it.carClassId == carClass.classId
                        }?.filterTo(mutableListOf()) {
                            // 車体IDが存在するデータのみ
                            it.carId != null
                        }
                        // With a reservation end date set and fixed reservation explicitly false,
                        // only reservable cars are kept. A null fixed-reservation value keeps them
                        // all.
                        if (getCommon().getReserveEndDate() != null && viewModel.isFixedReservation.value == false) {
                            tmpList = tmpList?.filterTo(mutableListOf()) {
                                it.isReservableFlg
                            }
                        }
                        val parkingData = viewModel.currentCarInfoList()?.firstOrNull {
                            // 車体IDが存在しないデータ
                            it.carClassId == carClass.classId && it.carId == null
                        }

                        carClassesToDisplay.add(Triple(tmpList, carClass.classId, parkingData))
                    }
                    // Only the first matching condition is shown: the reservable-days limit, then
                    // the booking limit, then a missing car list, then an empty one. Any of them
                    // hides the tabs and skips the per-class lists.
                    if (getCommon().isWithinReservableDays(true)) {
                        showErrorMessage(
                            getString(R.string.station_info_reservable_days,
                            getCommon().getPrefInt(30, "KEY_RESERVABLE_DAYS_MAX_TCAR")))
                    } else if (getCommon().isWithinBookingLimit(true)) {
                        val reserveMinutes = getCommon().getPrefInt(0, "KEY_BOOKING_LIMIT_TIME_TCAR")
                        val reserveText = ReservationPrefs.formatDuration(reserveMinutes)
                        showErrorMessage(getString(R.string.station_info_booking_limit, reserveText))
                    } else if (viewModel.currentStation()?.carInfoList == null) {
                        showErrorMessage(getString(R.string.station_info_no_car_info))
                    } else if (viewModel.currentStation()?.carInfoList?.isEmpty() == true) {
                        showErrorMessage(getString(R.string.station_info_no_cars))
                    } else {
                        for (carClass in carClassesToDisplay) {
                            updateCarClassTabs(true)
                            // Without an end date, every class is displayed, and a class with no
                            // reservable car is removed from the sorted list.
                            if (getCommon().getReserveEndDate() == null) {
                                stationInfoState.carClassesToDisplay.add(carClass.second)
                                stationInfoState.hasData = true
                                stationInfoState.sortedCarClasses.removeIf { clsId ->
                                    clsId == carClass.second &&
                                            carClass.first?.find { it.isReservableFlg } == null
                                }
                                if (!carClass.first.isNullOrEmpty()) {
                                    updateCarClassList()
                                }
                            } else {
                                val tmpList = carClass.first
                                val carInfo = carClass.third
                                val carClassId = carClass.second
                                // An empty list (as opposed to null) means the class has no car
                                // left after filtering. hasCar checks the unfiltered list for any
                                // car with a carId in the class.
                                if (tmpList != null && tmpList.isEmpty()) {
                                    // 該当車種に予約可能な車体がない
                                    val hasCar = !viewModel.currentCarInfoList()?.filter {
                                        it.carClassId == carClassId && it.carId != null
                                    }.isNullOrEmpty()
                                    // A non-reservable entry without a carId makes the class an
                                    // error. If cars exist, the class still counts as reservable
                                    // and is shown as booked.
                                    if (carInfo != null && !carInfo.isReservableFlg) {
                                        if (!hasCar) {
                                            addErrorMessage(carClassId, getString(R.string.station_info_no_car_title), getString(R.string.station_info_no_car_of_class))
                                        } else {
                                            stationInfoState.carClassesToReserve.add(carClassId)
                                            addErrorMessage(carClassId, getString(R.string.station_info_no_car_title), getString(R.string.station_info_class_booked))
                                        }
                                    } else {
                                        stationInfoState.carClassesToDisplay.add(carClassId)
                                        stationInfoState.availableCarClasses.add(carClassId)
                                        stationInfoState.sortedCarClasses.add(carClassId)
                                        if (hasCar) {
                                            stationInfoState.carClassesToReserve.add(carClassId)
                                        }
                                    }
                                } else {
                                    stationInfoState.carClassesToReserve.add(carClassId)
                                    updateCarClassList()
                                    stationInfoState.carClassesToDisplay.add(carClassId)
                                    stationInfoState.availableCarClasses.add(carClassId)
                                    // A class is sorted only if its entry without a carId or one
                                    // of its cars is reservable.
                                    if (carInfo?.isReservableFlg == true || tmpList?.any { it.isReservableFlg } == true) {
                                        stationInfoState.sortedCarClasses.add(carClassId)
                                    }
                                }
                            }
                        }
                    }

                    // エラーデータの処理
                    for (carClass in carClassesToDisplay) {
                        // The same timetable error applies to every class that has no per-class
                        // error yet, so the last class processed sets the shared message.
                        val errorItem = viewModel.vacantInfoDto?.errorInfoDto
                        if (errorItem != null && !stationInfoState.hasError.contains(carClass.second)) {
                            val errorMessage: String = errorItem.errorMessage
                            stationInfoState.timetableErrorClasses.add(carClass.second)
                            stationInfoState.timetableErrorMessage = errorMessage
                        }
                    }
                } else {
                    // Here, unlike the other branch, a null fixed-reservation value filters the
                    // cars as well; only an explicit true keeps every car.
                    stationInfoState.isOfflineMode = false
                    val carClassesToDisplay = mutableListOf<Pair<List<CarInfoDto>?, Int>>()
                    for (carClass in viewModel.tempCarClasses!!) {
                        val tmpList = viewModel.currentCarInfoList()?.filterTo(mutableListOf()) {
                            // それぞれの車種に該当する車体を抽出する
                            it.carClassId == carClass.classId
                        }

                        // 固定予約の場合：すべてのデータを表示
                        val filteredList = if (viewModel.isFixedReservation.value == true) {
                            tmpList
                        } else {
                            // 通常予約の場合：予約可能な車体のみ
                            tmpList?.filterTo(mutableListOf()) {
                                it.isReservableFlg
                            }
                        }
                        carClassesToDisplay.add(Pair(filteredList, carClass.classId))
                    }

                    if (getCommon().isWithinReservableDays(false)) {
                        showErrorMessage(
                            getString(R.string.station_info_reservable_days,
                            getCommon().getPrefInt(14, "KEY_RESERVABLE_DAYS_MAX_TCS")))
                    } else if (getCommon().isWithinBookingLimit(false)) {
                        val reserveMinutes = getCommon().getPrefInt(0, "KEY_BOOKING_LIMIT_TIME_TCS")
                        val reserveText = ReservationPrefs.formatHoursMinutes(reserveMinutes)
                        showErrorMessage(getString(R.string.station_info_booking_limit, reserveText))
                    } else if (viewModel.currentStation()?.carInfoList.isNullOrEmpty()) {
                        showErrorMessage(getString(R.string.station_info_no_cars))
                    } else if (getCommon().getReserveEndDate() == null) {
                        updateCarClassTabs(true)
                        updateCarClassList()
                        for (carClass in carClassesToDisplay) {
                            stationInfoState.carClassesToDisplay.add(carClass.second)
                            stationInfoState.sortedCarClasses.removeIf { carClassId ->
                                carClassId == carClass.second && carClass.first?.find {
                                    it.isReservableFlg
                                } == null
                            }
                        }
                        stationInfoState.hasData = true
                    } else {
                        updateCarClassTabs(true)
                        for (carClass in carClassesToDisplay) {
                            // With an end date, every class counts as reservable. A class with no
                            // listed cars gets the booked error instead of being displayed.
                            stationInfoState.carClassesToReserve.add(carClass.second)
                            if (carClass.first.isNullOrEmpty()) {
                                // 選択されている駅には車体がない
                                addErrorMessage(carClass.second, getString(R.string.station_info_no_car_title), getString(R.string.station_info_class_booked))
                            } else {
                                updateCarClassList()
                                stationInfoState.carClassesToDisplay.add(carClass.second)
                                // The count uses this class's own vehicles that have a carId.
                                val reserveCount = carClass.first?.count { it.carId != null && it.isReservableFlg } ?: 0
                                // Example: a class with one reservable car that has a carId and
                                // one reservable entry without a carId gives a count of 1, so the
                                // class is sorted.
                                if (reserveCount > 0) {
                                    stationInfoState.sortedCarClasses.add(carClass.second)
                                }
                            }
                        }
                    }

                    // エラーデータの処理
                    for (carClass in carClassesToDisplay) {
                        val errorItem = viewModel.vacantInfoDto?.errorInfoDto
                        if (errorItem != null && !stationInfoState.hasError.contains(carClass.second)) {
                            val errorMessage: String = errorItem.errorMessage
                            stationInfoState.timetableErrorClasses.add(carClass.second)
                            stationInfoState.timetableErrorMessage = errorMessage
                        }
                    }
                }

                // The vacancy flag for the selected tab is recomputed from the rebuilt reservable
                // list. It stays false (from the reset) when no class is selected.
                viewModel.showSelectedCarClassId?.let { selected ->
                    viewModel.hasVacantSelectedCarClass.value = stationInfoState.carClassesToReserve.contains(selected)
                }
            }
        }
        // Loading ends on every path, including vacancy mode and unmanned stations.
        viewModel.isLoadingData.value = false
    }

    // endregion

    // region 画像の読み込み
    // スレッド処理
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Bitmap> {
        val settings = getCommon()
        // With no "url" argument the loader receives an empty string.
        val url = args?.getString("url") ?: ""
        return BitmapLoader(settings.context).apply {
            this.url = url
            // Loader.onContentChanged forces a load if the loader is started; otherwise it marks
            // the content as changed for the next start.
            onContentChanged()
        }
    }

    // 画像の読み込み終了
    override fun onLoadFinished(loader: Loader<Bitmap>, data: Bitmap?) {

        // 読み込みした画像の設定
        if (data != null) {
            binding.companyLogoIV.setImageBitmap(data)
        } else {

            // A failed or empty load replaces the loading placeholder with the "none" image.
            binding.companyLogoIV.setImageResource(R.drawable.company_logo_none)
        }
    }

    // スレッドのリセット
    override fun onLoaderReset(loader: Loader<Bitmap>) {
    }

    // endregion

    // region 画面の初期化

    /**
     * 駅情報表示をリセットする。
     */
    fun resetStationState() {
        // Resets the view model flags and replaces the stationInfoState lists with new empty ones
        // before any refresh rebuilds them.
        viewModel.showCarClassTabs.value = false
        viewModel.hasVacantSelectedCarClass.value = false
        viewModel.isFullyChargedStation.value = false

        stationInfoState.carClassesToReserve = ArrayList()
        stationInfoState.carClassesToDisplay = ArrayList()
        stationInfoState.availableCarClasses = ArrayList()
        stationInfoState.hasData = false
        stationInfoState.sortedCarClasses = ArrayList()
        stationInfoState.hasError = ArrayList()
        stationInfoState.timetableErrorClasses = ArrayList()

        viewModel.showErrorLayout.value = false
        // The error text becomes empty along with the error layout being hidden, so no earlier
        // message shows on the next station.
        viewModel.errorMessage.value = ""

        viewModel.showPartnershipLogo.value = false
        viewModel.showPartnershipPreferentialLabels.value = false
    }

    // endregion

    // region ボトムシート操作
    /** 駅情報ボトムシートの折りたたみと展開を切り替える。 */
    fun toggleBottomSheet() {
        // Any state other than collapsed, including expanded, hidden or settling, asks for
        // collapsed. The change is requested through the view model rather than set on the sheet.
        if (bottomSheet.state == BottomSheetBehavior.STATE_COLLAPSED) {
            viewModel.setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
        } else {
            viewModel.setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    /** Shows the sheet for the selected station. */
    fun showStationInfo(keepSelectedIndex: Boolean) {
        // The sheet is rebuilt before it is collapsed, so it opens with the new station's content.
        refreshStationInfo(keepSelectedIndex)
        viewModel.setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /** Closes the sheet (its close button or a tap beside it). */
    fun close() {
        viewModel.closeBottomSheet(false)
    }

    // endregion

    internal fun updateCarClassList() {
        // Keeps the selected class's cars that have a carId, and is rerun on every tab selection
        // and from refreshStationInfo.
        viewModel.currentCarClassCars = viewModel.currentCarInfoList()?.filterTo(ArrayList()) {
            // 選択中の車種に該当する車体を抽出する
            it.carClassId == viewModel.showSelectedCarClassId
        }?.filterTo(ArrayList()) {
            // 車体IDが存在するデータのみ
            it.carId != null
        }

        // This uses the same end-date and fixed-reservation rule as the station lists, so the
        // class page matches the tabs.
        if (getCommon().getReserveEndDate() != null && viewModel.isFixedReservation.value == false) {
            viewModel.currentCarClassCars = viewModel.currentCarClassCars?.filterTo(ArrayList()) {
                it.isReservableFlg
            }
        }
    }

    /**
     * Clears the tabs, refreshes the view model's screen and class state, and then diffs the
     * adapter's class list against the current class list. The list comes from tempCarClasses, or
     * the saved classes when tempCarClasses is null.
     */
    private fun updateCarClassTabs(showTabs: Boolean) {

        // 既存のタブをクリア
        binding.tabLayout.removeAllTabs()

        viewModel.updateScreenState()
        viewModel.updateCarClassState()

        val classesToUse = viewModel.tempCarClasses ?: getCommon().getCarClasses()

        val adapter = stationInfoCarClassAdapter // 既存のアダプタを再利用
        val newList = classesToUse
        val callback = CarClassDiffCallback(adapter, newList)
        // The diff is calculated before adapter.classes is replaced and dispatched after, so the
        // adapter receives item-level updates.
        val diffResult = DiffUtil.calculateDiff(callback)
        adapter.classes.clear()
        adapter.classes.addAll(newList)
        diffResult.dispatchUpdatesTo(adapter)
        // false never hides the tabs; only resetStationState and showErrorMessage do that.
        if (showTabs) {
            viewModel.showCarClassTabs.value = true
        }
    }

    /**
     * Records a per-class title, and a description only when one is given, and marks the class in
     * hasError so that the timetable-error pass skips it.
     */
    private fun addErrorMessage(carClassId: Int, errorMessage: String, desc: String?) {
        stationInfoState.errorList[carClassId] = errorMessage
        if (desc != null) {
            stationInfoState.errorStatus[carClassId] = desc
        }
        stationInfoState.hasError.add(carClassId)
    }

    /**
     * Hides the class tabs and shows a single message in the error layout in their place.
     */
    private fun showErrorMessage(errMsg: String) {
        viewModel.showCarClassTabs.value = false
        viewModel.showErrorLayout.value = true
        viewModel.errorMessage.value = errMsg
    }
}
