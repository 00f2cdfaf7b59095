/*
 * Shows the user's current reservations and vacancy-wait entries, and handles taps on their rows.
 * Each resume calls loadReserveInfoList, which sets the loading flag, shows progress and builds
 * the request. Results come back through the shared view model's flows. The collectors started in
 * onCreate turn those results into ReserveItem and VacantItem rows and button-enable flags. Every
 * collector clears the loading flag, and successful cancel or vacancy-delete responses without an
 * error code reload the list. As the ReserveVacantListener, the fragment also opens the detail or
 * map screen, or a confirmation dialog, for a tapped row.
 */
package jp.co.velsalio.tcarapps.reserve.list

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import jp.co.velsalio.tcarapps.common.dto.MapParameterDto
import jp.co.velsalio.tcarapps.map.MapBaseActivity
import jp.co.velsalio.tcarapps.reserve.detail.ReserveDetailActivity
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef
import jp.co.velsalio.tcpapps.logic.json.impl.CancelOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.DeleteWaitingVacantInAreaOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoListInDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoListOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.VacantInfoDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import net.arnx.jsonic.JSON
import unnamed.ReserveActionClickListener
import unnamed.ApiRequest
import unnamed.DialogClickHandler
import unnamed.ErrorDialogClickHandler
import unnamed.ErrorDialogs
import unnamed.MultiCallback
import unnamed.ReserveCancelClickHandler
import unnamed.ReserveDialogClickListener2
import unnamed.FragmentReserveInfoListBinding
import unnamed.ReserveInfoListViewModel
import unnamed.ReserveItem
import unnamed.ReserveListSelectCallback
import unnamed.ReserveVacantListener
import unnamed.ResponseState
import unnamed.VacantItem

class ReserveInfoListFragment : CommonBaseFragment(), ReserveVacantListener {
    /**
     * Assigned in onCreateView; onViewCreated relies on it, and reading it before onCreateView
     * throws because it is lateinit.
     */
    lateinit var binding: FragmentReserveInfoListBinding
    var initialized = false
    /**
     * Blocks a second load while one is running. It stays true until a result collector in
     * onCreate or handleApiError sets it back to false.
     */
    var loading = false
    /**
     * The cast runs on first use, in onReserveSelected or onVacantCancelled. It throws if the host
     * activity is any other type.
     */
    val listActivity: ReserveInfoListActivity by lazy { requireActivity() as ReserveInfoListActivity }
    /**
     * Scoped to the host activity, so the activity and this fragment share one instance, and it
     * outlives recreation of the fragment.
     */
    val viewModel: ReserveInfoListViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val inflatedBinding = DataBindingUtil.inflate<FragmentReserveInfoListBinding>(
            inflater, R.layout.fragment_reserve_info_list, container, false
        )
        binding = inflatedBinding
        inflatedBinding.viewModel = viewModel
        inflatedBinding.commonActivity = getCommonActivity()
        // The view's lifecycle owner lets the bindings update only while this view exists, not for
        // the whole fragment lifetime.
        inflatedBinding.setLifecycleOwner(viewLifecycleOwner)
        return inflatedBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These must be set before any collector below runs, because the row mapping reads common,
        // calls commonActivity() and hands eventHandler to each row. The lambda resolves the
        // activity on every call instead of capturing one instance.
        viewModel.common = getCommon()
        viewModel.commonActivity = { getCommonActivity() }
        viewModel.eventHandler = this
        initialized = true

        // Collectors are launched in lifecycleScope during onCreate, so they keep running until
        // the fragment itself is destroyed.
        viewModel.loadSuccessFlow.onEach { state ->
            val dto = state.outDto as ReserveInfoListOutDto? ?: return@onEach
            viewModel.outDto = dto
            // True if at least one entry is in use. For example, one InUse entry plus two
            // InReservation entries enables cancel.
            viewModel.cancelEnabled.value = viewModel.outDto.reserveInfoList.any {
                it.reserveInfoKbn == TcpAppsDef.ReserveInfoKbn.InUse.code()
            }
            // Only InReservation entries become rows; InUse entries affect only cancelEnabled
            // above.
            val reserveList = viewModel.outDto.reserveInfoList
                .filter { it.reserveInfoKbn == TcpAppsDef.ReserveInfoKbn.InReservation.code() }
            // In this branch reserveItems keeps whatever value it already had.
            if (reserveList.isEmpty()) {
                viewModel.deleteEnabled.value = false
            } else {
                viewModel.deleteEnabled.value = true
                viewModel.reserveItems.value = reserveList.map { reserve ->
                    val locale = Locale.JAPAN
                    ReserveItem().apply {
                        this.listener = viewModel.eventHandler
                        this.activity = viewModel.commonActivity()
                        this.reserveInfo = reserve
                        carName = ""
                        carDescription = ""
                        startDateText = ""
                        startTimeText = ""
                        endDateText = ""
                        endTimeText = ""
                        carName = reserve.carNm
                        // An undecided car shows a fixed string. Otherwise a car number "12-34"
                        // with body colour "white" gives "12-34（white）", and an empty or null
                        // colour gives just "12-34".
                        carDescription = if (reserve.isCarUndecidedFlg) {
                            viewModel.common.getStringRes(R.string.car_undecided)
                        } else {
                            val bodyColor = if (TextUtils.isEmpty(reserve.bodyColor)) "" else String.format("（%s）", reserve.bodyColor)
                            "${reserve.carNo}${bodyColor}"
                        }
                        // The guide link is offered only when a URL exists and the car is decided.
                        hasCsGuide = reserve.csGuideUrl != null && !reserve.isCarUndecidedFlg
                        val dateFormat = SimpleDateFormat(viewModel.common.getStringRes(R.string.fragment_reserve_info_list_date_format), locale)
                        val timeFormat = SimpleDateFormat(viewModel.common.getStringRes(R.string.fragment_reserve_info_list_time_format), locale)
                        // Start and end dates are each split into separate date and time texts,
                        // formatted with the same pattern objects and Locale.JAPAN.
                        startDateText = dateFormat.format(reserve.startDate)
                        startTimeText = timeFormat.format(reserve.startDate)
                        endDateText = dateFormat.format(reserve.endDueDate)
                        endTimeText = timeFormat.format(reserve.endDueDate)
                    }
                }
            }

            if (viewModel.outDto.vacantInfoList.isEmpty()) {
                viewModel.selectEnabled.value = false
            } else {
                viewModel.selectEnabled.value = true
                viewModel.vacantItems.value = viewModel.outDto.vacantInfoList.map { vacant ->
                    val dateFormat = SimpleDateFormat(viewModel.common.getStringRes(R.string.fragment_reserve_info_list_vacant_date_format), Locale.JAPAN)
                    VacantItem().apply {
                        listener = viewModel.eventHandler
                        viewModel.commonActivity()
                        vacantInfo = vacant
                        startDateText = ""
                        endDateText = ""
                        carClassName = ""
                        stationText = ""
                        startDateText = dateFormat.format(vacant.startDate)
                        endDateText = dateFormat.format(vacant.endDueDate)
                        // An empty or null class name falls back to a fixed resource string.
                        carClassName = if (TextUtils.isEmpty(vacant.carClassNm)) viewModel.common.getStringRes(R.string.reserve_vacant_car_class_id_name) else vacant.carClassNm
                        // Fills the resource template with the station name and radius.
                        stationText = viewModel.common.context.getString(R.string.reserve_vacant_station_text, vacant.stationNm, vacant.radius)
                    }
                }
            }

            viewModel.isLoading.value = false
            // Clears the progress dialog and the loading flag on the main dispatcher, after
            // isLoading has been cleared.
            withContext(Dispatchers.Main) {
                dismissProgress()
                loading = false
            }
        }.launchIn(lifecycleScope)

        viewModel.loadErrorFlow.onEach { state ->
            dismissProgress()
            loading = false
            if (state.errorCd.isEmpty()) return@onEach
            // Both "E001" and "CLIENT_E002" show the CLIENT_E002 dialog, and "CLIENT_E001" shows
            // CLIENT_E004. Any other code goes to the activity's common handler.
            when (state.errorCd) {
                "E001" -> {
                    ErrorDialogs.showErrorDialog(activity, "CLIENT_E002", MultiCallback(this, 15))
                }
                "CLIENT_E002" -> {
                    ErrorDialogs.showErrorDialog(activity, "CLIENT_E002", MultiCallback(this, 15))
                }
                "CLIENT_E001" -> {
                    ErrorDialogs.showErrorDialog(activity, "CLIENT_E004", ErrorDialogClickHandler(this, 0))
                }
                else -> {
                    getCommonActivity().handleErrorResponse(state.errorCd)
                }
            }
        }.launchIn(lifecycleScope)

        viewModel.cancelSuccessFlow.onEach { state ->
            dismissProgress()
            loading = false
            val dto = state.outDto as CancelOutDto? ?: return@onEach
            // Stores the refreshed token before looking at the error code, so it is kept even when
            // the response reports an error.
            if (!TextUtils.isEmpty(dto.accessToken)) {
                getCommon().saveAuthToken(dto.accessToken)
            }
            val errorCd = dto.errorCd
            // No error code means the cancel went through, so the list is reloaded. The two
            // authentication codes prompt through checkAuthAndPrompt. E002–E004 and "reserve.W014"
            // show an alert with a follow-up listener, and all other codes show a plain alert.
            when {
                errorCd == null -> loadReserveInfoList()
                errorCd == TcpAppsDef.ErrCdApps.E001_1.code() || errorCd == TcpAppsDef.ErrCdApps.E001_2.code() -> {
                    getCommonActivity().checkAuthAndPrompt(dto.errorMessage, ErrorDialogClickHandler(this, 3), null, this)
                }
                errorCd == TcpAppsDef.ErrCdApps.E002.code() || errorCd == TcpAppsDef.ErrCdApps.E003.code() ||
                errorCd == TcpAppsDef.ErrCdApps.E004.code() || errorCd == "reserve.W014" -> {
                    CommonBaseActivity.showAlertWithListener(getCommonActivity(), dto.errorMessage, listener = ReserveDialogClickListener2(this, 0))
                }
                else -> {
                    CommonBaseActivity.showAlertWithListener(getCommonActivity(), dto.errorMessage)
                }
            }
        }.launchIn(lifecycleScope)

        // Cancel failures share handleApiError with vacancy-delete failures.
        viewModel.cancelErrorFlow.onEach { state ->
            handleApiError(state)
        }.launchIn(lifecycleScope)

        viewModel.deleteVacantSuccessFlow.onEach { state ->
            dismissProgress()
            loading = false
            val dto = state.outDto as DeleteWaitingVacantInAreaOutDto? ?: return@onEach
            if (!TextUtils.isEmpty(dto.accessToken)) {
                getCommon().saveAuthToken(dto.accessToken)
            }
            val errorCd = dto.errorCd
            // Same shape as the cancel branch, except that E005 is the code that gets the alert
            // with a follow-up listener.
            when {
                errorCd == null -> loadReserveInfoList()
                errorCd == TcpAppsDef.ErrCdApps.E001_1.code() || errorCd == TcpAppsDef.ErrCdApps.E001_2.code() -> {
                    getCommonActivity().checkAuthAndPrompt(dto.errorMessage, ErrorDialogClickHandler(this, 1), null, this)
                }
                errorCd == TcpAppsDef.ErrCdApps.E005.code() -> {
                    CommonBaseActivity.showAlertWithListener(getCommonActivity(), dto.errorMessage, listener = ReserveDialogClickListener2(this, 1))
                }
                else -> {
                    CommonBaseActivity.showAlertWithListener(getCommonActivity(), dto.errorMessage)
                }
            }
        }.launchIn(lifecycleScope)

        viewModel.deleteVacantErrorFlow.onEach { state ->
            handleApiError(state)
        }.launchIn(lifecycleScope)
    }

    override fun onReserveSelected(reserveInfo: ReserveInfoDto) {
        val screen = listActivity
        val childIntent = Intent(screen.application, ReserveDetailActivity::class.java)
        childIntent.putExtra("reserveInfo", JSON.encode(reserveInfo))
        // The flags come from the host activity's view model. The cast throws if that value is not
        // a ReserveInfoListViewModel.
        with(screen.viewModel.value as ReserveInfoListViewModel) {
            childIntent.putExtra("corpFlg", outDto.corpFlg)
            childIntent.putExtra("usageExemptNocFlg", outDto.usageExemptNocFlg)
        }
        // Tells the detail screen whether this entry is currently in use.
        childIntent.putExtra("carUsed", reserveInfo.reserveInfoKbn == TcpAppsDef.ReserveInfoKbn.InUse.code())
        screen.startActivity(childIntent)
    }

    override fun onReserveCancelled(reserveInfo: ReserveInfoDto) {
        // Only asks for confirmation here; ReserveCancelClickHandler receives the entry and acts
        // on the button choice.
        getCommonActivity().showDialogWithButtons(getString(jp.co.velsalio.tcarapps.R.string.message_confirm_reserve_cancel), ReserveCancelClickHandler(2, this, reserveInfo), null, getString(jp.co.velsalio.tcarapps.R.string.yes))
    }

    override fun onVacantSelected(vacantInfo: VacantInfoDto) {
        // Confirmation for trying a reservation from a vacancy entry, with the entry passed to
        // DialogClickHandler.
        getCommonActivity().showDialogWithButtons(getString(R.string.message_confirm_reserve_try), DialogClickHandler(5, this, vacantInfo), null, getString(R.string.yes))
    }

    override fun onVacantCancelled(vacantInfo: VacantInfoDto) {
        val screen = listActivity
        val intent = Intent(screen.application, MapBaseActivity::class.java)
        val dto = MapParameterDto()
        // Matches the car class by name among the known classes. With no match, including an empty
        // name, classId becomes 0, sent as "0".
        val classId = screen.common.getCarClasses().firstOrNull { it.classNm == vacantInfo.carClassNm }?.classId ?: 0
        dto.classId = classId.toString()
        dto.useTime = vacantInfo.useTime.toString()
        dto.lat = vacantInfo.stationLat
        dto.lon = vacantInfo.stationLon
        // Twelve digits in year, month, day, hour, minute order.
        dto.startDate = SimpleDateFormat("yyyyMMddHHmm", Locale.JAPAN).format(vacantInfo.startDate)
        // If the map screen is already in the task, the activities above it are closed rather than
        // a new map being stacked on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("urlParam", JSON.encode(dto))
        screen.startActivity(intent)
    }

    /**
     * onViewCreated
     *
     * @param view              View
     * @param savedInstanceState Bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // actionButton のクリックリスナをセット
        binding.actionButton.setOnClickListener(ReserveActionClickListener(this, 16))
    }

    /**
     * onResume
     */
    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the first display and returning from the detail or
        // map screens.
        loadReserveInfoList()
    }

    /**
     * 予約情報取得
     */
    fun loadReserveInfoList() {
        if (loading) return // 二重起動防止
        // Set before the request is built; only the result handlers set it back to false.
        loading = true
        showProgress(this)

        val common = viewModel.common
        val requestDto = ReserveInfoListInDto()
        requestDto.accessToken = common.authToken
        requestDto.smartPhoneId = common.smartPhoneId
        requestDto.appVersionNo = "2.13.21"
        val request = ApiRequest(requestDto, 5)
        // Results reach this fragment only through the view model's flows collected in onCreate;
        // the callback is given the view model and the request.
        request.setCallback(ReserveListSelectCallback(viewModel, request))
    }

    /**
     * Empties both lists before they are loaded again.
     */
    fun resetListViews() {
        // Fresh empty lists replace the current rows in both views.
        viewModel.reserveItems.value = mutableListOf()
        viewModel.vacantItems.value = mutableListOf()
    }

    /**
     * エラーハンドリング
     */
    fun handleApiError(state: ResponseState) {
        // Cleared before the empty-code check, so an empty code still releases the loading guard.
        dismissProgress()
        loading = false
        if (state.errorCd.isEmpty()) return
        when (state.errorCd) {
            "E001", "CLIENT_E002" -> {
                // Both codes show the same CLIENT_E002 dialog.
                ErrorDialogs.showErrorDialog(activity, "CLIENT_E002", ErrorDialogClickHandler(this, 2))
            }
            "E021" -> {
                // Local data is wiped before the login prompt appears, regardless of how the alert
                // is then dismissed.
                getCommon().resetLocalData()
                CommonBaseActivity.showAlertWithListener(getCommonActivity(), getString(jp.co.velsalio.tcarapps.R.string.message_select_login), listener = ReserveDialogClickListener2(this, 2))
            }
            else -> {
                getCommonActivity().handleErrorResponse(state.errorCd)
            }
        }
    }
}
