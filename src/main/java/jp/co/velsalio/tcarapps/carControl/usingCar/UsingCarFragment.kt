/*
 * Shows the user's current car reservations in four lists (in use, available, coming soon and
 * returned) and runs the actions on them. onCreate shares the activity-scoped view model with this
 * fragment and collects its flows. The state flow turns a UsingCarInfoOutDto into display items
 * and visibility flags. The other flows handle the success or failure of the extension,
 * return-place, cancel and re-unlock requests: each hides progress, clears isBusy, then shows a
 * dialog, snackbar or inline error. Requests start from onResume, swipe refresh and the
 * ReserveActionHandler overrides, and isBusy and isActionPending keep a new request from starting
 * while one is still running.
 */
package jp.co.velsalio.tcarapps.carControl.usingCar

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.carControl.endUsing.EndUsingActivity
import jp.co.velsalio.tcarapps.carControl.lostItem.LostItemActivity
import jp.co.velsalio.tcarapps.carControl.startUsing.StartUsingActivity
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import jp.co.velsalio.tcarapps.reserve.detail.ReserveDetailActivity
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef
import jp.co.velsalio.tcpapps.logic.json.impl.CancelOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReUnlockingOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveExtensionInDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveExtensionOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReturnPlaceSettingInDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReturnPlaceSettingOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.UsingCarInfoInDto
import jp.co.velsalio.tcpapps.logic.json.impl.UsingCarInfoOutDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import net.arnx.jsonic.JSON
import unnamed.ActivityFlags
import unnamed.AvailableReserveItem
import unnamed.ComingSoonReserveItem
import unnamed.DelayedFragmentRunnable
import unnamed.DialogClickHandler
import unnamed.DispatchingFunction
import unnamed.FragmentDialogCallback
import unnamed.Function1Adapter
import unnamed.LogicCallTask
import unnamed.LostItemDialogCallback
import unnamed.PassDialogCallback
import unnamed.ReserveActionHandler
import unnamed.ReserveBindingBase
import unnamed.ReserveConfirmItem
import unnamed.ReserveExtensionCallback
import unnamed.ReturnPlaceCallback
import unnamed.UsingCarCallback
import unnamed.UsingCarProvider
import unnamed.UsingCarSelectCallback
import unnamed.usingCarSuccessDelayCoroutine
import unnamed.UsingCarViewModel

/**
 * Builds the screen from the view model's flows and carries out the per-reservation actions that
 * the list items call back into through ReserveActionHandler.
 */
class UsingCarFragment : CommonBaseFragment(), ReserveActionHandler {

    /**
     * Cast on first use, so it throws if the fragment is not attached or if its host is not a
     * UsingCarActivity; the item constructors below reach it through viewModel.viewer.fragment.
     */
    val usingCarActivity: UsingCarActivity by lazy {
        requireActivity() as UsingCarActivity
    }

    /**
     * Scoped to the host activity, so the fragment gets the same instance again after its view is
     * recreated.
     */
    val viewModel: UsingCarViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; resetView checks isInitialized because it can run from cardFlow,
     * which is collected from onCreate.
     */
    lateinit var binding: ReserveBindingBase

    var isCreated = false

    /**
     * Decides how CLIENT_E001 is shown by cardFlow; it is set back to false after every non-empty
     * error code, so a true value affects only the next error.
     */
    var isClientError = false

    /**
     * Set when setReturnPlace, onClickExtend or reUnlock starts a request, and cleared by every
     * result handler and by resetView; while it is true those three methods return at once.
     */
    var isBusy = false

    /**
     * Only reUnlock checks and sets it. The re-unlock failure branches clear it, but the success
     * branch leaves it set.
     */
    var isActionPending = false

    /**
     * Kept so that onDestroyView can remove the same listener instance that onViewCreated added.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_using_car, container, false)
        binding.viewModel = viewModel
        binding.activity = getCommonActivity()
        // Ties the binding's observers to the view's lifecycle, so they stop when the view is
        // destroyed even though the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener before the view goes away, so a late scroll event cannot touch the
        // old binding.
        binding.swipeRefresh.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        scrollChangedListener = null
        // The web view of every child row in all four lists is stopped and then destroyed, which
        // releases its native resources when the view is torn down.
        binding.usingReserveList.childBindingList.forEach {
            it.carInfo.webView.stopLoading()
            it.carInfo.webView.destroy()
        }
        binding.availableReserveList.childBindingList.forEach {
            it.includedLayout.webView.stopLoading()
            it.includedLayout.webView.destroy()
        }
        binding.comingSoonList.childBindingList.forEach {
            it.includedLayout.webView.stopLoading()
            it.includedLayout.webView.destroy()
        }
        binding.returnedReserveList.childBindingList.forEach {
            it.item.webView.stopLoading()
            it.item.webView.destroy()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model gets the common data, the provider and this fragment as its fragment
        // before the flows below are collected, because each list item is built from
        // viewModel.fragment.
        viewModel.common = getCommon()
        // The provider holds this fragment, and each list item reaches usingCarActivity through
        // viewModel.viewer.fragment.
        viewModel.viewer = UsingCarProvider(this, 0)
        viewModel.fragment = this
        isCreated = true

        // logic success
        viewModel.stateFlow.onEach {
            // A null outDto is ignored completely, so neither the flags nor isCancelling change.
            if (it.outDto != null) {
                // An unchecked cast: it throws if this flow emits any other DTO type.
                val outDto = it.outDto as UsingCarInfoOutDto
                viewModel.usingCarNoUtil = outDto
                // All seven flags are cleared first, so each refresh starts with every section
                // hidden and only non-empty lists turn their flags back on.
                viewModel.apply {
                    isReturning.value = false
                    isExtending.value = false
                    isUnlocking.value = false
                    isCanceling.value = false
                    isRefreshing.value = false
                    isLoading.value = false
                    isReUnlocking.value = false
                }
                // 利用中の予約
                if (outDto.useReserveInfoList.isNotEmpty()) {
                    val reserveConfirmItems = arrayListOf<ReserveConfirmItem>()
                    for (reserveInfo: ReserveInfoDto in outDto.useReserveInfoList) {
                        val item = ReserveConfirmItem(viewModel.fragment, viewModel.viewer.fragment.usingCarActivity)
                        item.stationName = ""
                        viewModel.bindReserveInfo(item, reserveInfo)
                        val useCardlessStationDisplayFlg = reserveInfo.isCardlessUnavailableStationFlg() // カードレス非対応
                        val isDeviceRegistered = viewModel.common.isCardlessRegistered() // スマホの登録状態
                        // True only when the station lacks cardless support and the device is
                        // registered; on an unregistered device it is always false.
                        item.cardlessUnavailable = useCardlessStationDisplayFlg && isDeviceRegistered
                        // The reservation is returnable only for UsingReturnable. returnPlaceSet
                        // also needs the return-place flag, so a returnable reservation never
                        // shows it.
                        val usable = reserveInfo.usingInfoKbn == TcpAppsDef.UsingInfoKbn.UsingReturnable.code() // 返却可能か
                        item.notReturnable = !usable
                        item.returnPlaceSet = reserveInfo.isReturnPlaceFlg() && !usable
                        // The return store name replaces the station name only when the return
                        // place flag is set and returnTenpoNm is non-empty. Otherwise stationNm is
                        // shown.
                        item.stationName = if (reserveInfo.isReturnPlaceFlg() && !TextUtils.isEmpty(reserveInfo.returnTenpoNm)) {
                            reserveInfo.returnTenpoNm
                        } else {
                            reserveInfo.stationNm
                        }
                        // The cardless flags are set only for a registered device at a station
                        // that supports cardless use; otherwise they keep the item's defaults.
                        if (isDeviceRegistered && !useCardlessStationDisplayFlg) {
                            item.cardlessEnabled = true
                            item.cardlessReturnable = usable
                            item.cardlessNotReturnable = !usable
                        }
                        // The survey link is shown and enabled together, and only when the survey
                        // URL is non-empty.
                        if (!TextUtils.isEmpty(reserveInfo.useAnquateUrl)) {
                            item.showAnquate = true
                            item.anquateEnabled = true
                        } else {
                            item.showAnquate = false
                            item.anquateEnabled = false
                        }

                        reserveConfirmItems.add(item)
                    }
                    viewModel.optionList.value = reserveConfirmItems
                    viewModel.isReturning.value = true
                }
                // 利用可能な予約
                if (outDto.availableReserveInfoList.isNotEmpty()) {
                    val couponItems = arrayListOf<AvailableReserveItem>()
                    for (availableReserveInfo: ReserveInfoDto in outDto.availableReserveInfoList) {
                        val item = AvailableReserveItem(viewModel.fragment, viewModel.viewer.fragment.usingCarActivity)
                        // Cardless and cancel start as true and are narrowed below once the
                        // reservation data is bound.
                        item.cardlessEnabled = true
                        item.cancelable = true
                        viewModel.bindReserveInfo(item, availableReserveInfo)
                        val useCardlessStationDisplayFlg = availableReserveInfo.isCardlessUnavailableStationFlg() // カードレス非対応
                        val isDeviceRegistered = viewModel.common.isCardlessRegistered() // スマホの登録状態
                        item.cardlessUnavailable = useCardlessStationDisplayFlg && isDeviceRegistered
                        // The caution and G-sensor notices appear only on a registered device,
                        // whatever the station flags say.
                        item.cautionMechanical = availableReserveInfo.isCautionMechanicalStationFlg() && isDeviceRegistered
                        item.gsensor = availableReserveInfo.isGsensorStationFlg() && isDeviceRegistered
                        // Example: a registered device at a station without cardless support gives
                        // cardlessUnavailable = true and cardlessEnabled = false.
                        if (!isDeviceRegistered || useCardlessStationDisplayFlg) {
                            item.cardlessEnabled = false
                        }
                        // Overwrites the default set above: only the AvailableUncancelable code
                        // turns cancelling off.
                        item.cancelable = availableReserveInfo.usingInfoKbn != TcpAppsDef.UsingInfoKbn.AvailableUncancelable.code()
                        couponItems.add(item)
                    }
                    viewModel.couponList.value = couponItems
                    viewModel.isExtending.value = true
                }
                // まもなく利用開始の予約
                if (outDto.comingSoonReserveInfoList.isNotEmpty()) {
                    val noticeItems = arrayListOf<ComingSoonReserveItem>()
                    for (reserveInfo: ReserveInfoDto in outDto.comingSoonReserveInfoList) {
                        val item = ComingSoonReserveItem(viewModel.fragment, viewModel.viewer.fragment.usingCarActivity)
                        // Both cardless flags start as true and are turned off together below in
                        // the same two cases as for available items.
                        item.cardlessEnabled = true
                        item.cardlessOperable = true
                        viewModel.bindReserveInfo(item, reserveInfo)
                        val useCardlessStationDisplayFlg = reserveInfo.isCardlessUnavailableStationFlg() // カードレス非対応
                        val isDeviceRegistered = viewModel.common.isCardlessRegistered() // スマホの登録状態
                        item.cardlessUnavailable = useCardlessStationDisplayFlg && isDeviceRegistered
                        item.cautionMechanical = reserveInfo.isCautionMechanicalStationFlg() && isDeviceRegistered
                        item.gsensor = reserveInfo.isGsensorStationFlg() && isDeviceRegistered
                        if (!isDeviceRegistered || useCardlessStationDisplayFlg) {
                            item.cardlessEnabled = false
                            item.cardlessOperable = false
                        }
                        noticeItems.add(item)
                    }
                    viewModel.noticeList.value = noticeItems
                    viewModel.isUnlocking.value = true
                }
                // 返却済みの予約
                if (outDto.returnedReserveInfoList.isNotEmpty()) {
                    // Returned reservations are built as ActivityFlags items and published to
                    // alertList.
                    val alertItems = arrayListOf<ActivityFlags>()
                    for (reserveInfo: ReserveInfoDto in outDto.returnedReserveInfoList) {
                        val item = ActivityFlags(viewModel.fragment, viewModel.viewer.fragment.usingCarActivity)
                        item.displayed = true
                        viewModel.bindReserveInfo(item, reserveInfo)
                        val useCardlessStationDisplayFlg = reserveInfo.isCardlessUnavailableStationFlg() // カードレス非対応
                        val isDeviceRegistered = viewModel.common.isCardlessRegistered() // スマホの登録状態
                        item.cardlessUnavailable = useCardlessStationDisplayFlg && isDeviceRegistered
                        if (isDeviceRegistered && !useCardlessStationDisplayFlg) {
                            // CanOpen and CanClose turn on all three lost-item flags.
                            // UnavailableReserved turns on availability and contact but leaves
                            // lostItemOperable off. Any other code leaves all three unset.
                            when (reserveInfo.lostItemKbn) {
                                TcpAppsDef.LostItemKbn.CanOpen.code(), TcpAppsDef.LostItemKbn.CanClose.code() -> {
                                    item.lostItemAvailable = true
                                    item.lostItemOperable = true
                                    item.lostItemContact = true
                                }
                                TcpAppsDef.LostItemKbn.UnavailableReserved.code() -> {
                                    item.lostItemAvailable = true
                                    item.lostItemContact = true
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(reserveInfo.useAnquateUrl)) {
                            item.showAnquate = true
                            item.anquateEnabled = true
                        } else {
                            item.showAnquate = false
                            item.anquateEnabled = false
                        }
                        alertItems.add(item)
                    }
                    viewModel.alertList.value = alertItems
                    viewModel.isCanceling.value = true
                }
                // When all four lists were empty, only isReUnlocking is turned on, and the
                // refresh/loading flag and the warning below are skipped.
                if (viewModel.isReturning.value != true
                    && viewModel.isExtending.value != true
                    && viewModel.isUnlocking.value != true
                    && viewModel.isCanceling.value != true) {
                    viewModel.isReUnlocking.value = true
                } else {
                    // With at least one list shown, a registered device sets isRefreshing and an
                    // unregistered one sets isLoading.
                    when (viewModel.common.isCardlessRegistered()) {
                        true -> { viewModel.isRefreshing.value = true }
                        else -> { viewModel.isLoading.value = true }
                    }
                    // The warning is shown only when its message is non-empty; the title is passed
                    // through even if it is empty.
                    if (!TextUtils.isEmpty(outDto.warningMessage)) {
                        // warning
                        val warningTitle = outDto.warningTitle
                        val warningMessage = outDto.warningMessage
                        viewModel.isCancelConfirm.value = true
                        viewModel.passMessage.value = warningTitle
                        viewModel.errorMessage.value = warningMessage
                    }
                }
                // isCancelling (the screen's content) is cleared only after every list and flag has
                // been written; the delayed coroutine sets it again, so observers never see a
                // half-built state.
                viewModel.isCancelling.value = false
                // The delayed routine runs on the main dispatcher and the collector waits for it,
                // so the next state emission is not handled until it returns.
                withContext(Dispatchers.Main) { usingCarSuccessDelayCoroutine(this@UsingCarFragment) }
            }
        }.launchIn(lifecycleScope)

        // logic error
        viewModel.cardFlow.onEach {
            val errorCd = it.errorCd

            // Runs before the code is checked, so progress is hidden and isBusy is cleared even
            // when errorCd is empty.
            resetView()

            if (errorCd.isNotEmpty()) {
                // E001 and CLIENT_E002 share one simple dialog; any code not listed goes to the
                // activity's generic error handling.
                when (errorCd) {
                    "E001", "CLIENT_E002" -> {
                        getCommonActivity().showSimpleDialog(getString(R.string.align_start_addition_prepared_message), getString(R.string.align_gauquote), getString(R.string.gauquote_go), PassDialogCallback(this, 1))
                    }
                    "CLIENT_E001" -> {
                        if (isClientError) {
                            getCommonActivity().handleErrorResponse(errorCd)
                        } else {
                            getCommonActivity().showTwoButtonDialog(getString(R.string.align_call_center_guide_message), getString(R.string.align_call_center_gauquote), getString(R.string.call_center_call), PassDialogCallback(this, 0), getString(R.string.cancel), FragmentDialogCallback(this, 1))
                        }
                    }
                    else -> {
                        getCommonActivity().handleErrorResponse(errorCd)
                    }
                }
                // Cleared only inside the non-empty branch, so an emission with an empty code
                // leaves the flag as it was.
                isClientError = false
            }
        }.launchIn(lifecycleScope)

        // Extension Success
        viewModel.extensionSuccessFlow.onEach {
            // Like every result handler below, this first hides progress and frees isBusy, so the
            // user can tap again whatever the result.
            dismissProgress()
            isBusy = false

            if (it.outDto != null) {
                val outDto = it.outDto as ReserveExtensionOutDto
                // Only three result codes are handled; any other resultKbn closes the progress and
                // shows nothing.
                val resultKbn = outDto.resultKbn
                // 成功
                if (resultKbn == TcpAppsDef.ResultKbn.Success.code()) {
                    getCommonActivity().showSimpleDialog(getCommonActivity().getString(R.string.dialog_reserve_extension_title), outDto.completeMessage, getCommonActivity().getString(R.string.ok), FragmentDialogCallback(this, 2))
                } else if (resultKbn == TcpAppsDef.ResultKbn.ReserveExtensionDetailError.code()) {
                    // 予約延長エラー
                    val message = outDto.errorMessage
                    viewModel.isCancelConfirm.value = true
                    viewModel.passMessage.value = getString(R.string.extension_error)
                    viewModel.errorMessage.value = message
                    // Scrolls to the top so that the inline error set just above can be seen.
                    binding.scrollView.fullScroll(View.FOCUS_UP)
                } else if (resultKbn == TcpAppsDef.ResultKbn.UnReserveExtensionDetailError.code()) {
                    // 予約延長不可エラー
                    if (outDto.errorCd.equals(TcpAppsDef.ErrCdApps.E002.code())) {
                        CommonBaseActivity.showAlert(getCommonActivity(), getString(R.string.dialog_error_title), outDto.getErrorMessage())
                    } else {
                        CommonBaseActivity.showAlert(getCommonActivity(), getString(R.string.dialog_present_price_title), outDto.getErrorMessage())
                    }
                }
            }
        }.launchIn(lifecycleScope)

        // Extension Fail
        viewModel.extensionFailFlow.onEach {
            dismissProgress()
            isBusy = false
            val errorCd = it.errorCd
            // An empty error code only closes the progress.
            if (errorCd.isNotEmpty()) {
                getCommonActivity().handleErrorResponse(errorCd)
            }
        }.launchIn(lifecycleScope)

        // Return Success
        viewModel.returnSuccessFlow.onEach {
            dismissProgress()
            isBusy = false
            if (it.outDto != null) {
                val outDto = it.outDto as ReturnPlaceSettingOutDto
                // Success shows a snackbar and ReturnPlaceError shows an alert; the list is not
                // fetched again here.
                val resultKbn = outDto.resultKbn
                // 成功
                if (resultKbn == TcpAppsDef.ResultKbn.Success.code()) {
                    getCommonActivity().showSnackbar(getString(R.string.snackbar_return_place_complete_message))
                } else if (resultKbn == TcpAppsDef.ResultKbn.ReturnPlaceError.code()) {
                    CommonBaseActivity.showAlert(getCommonActivity(), getString(R.string.dialog_error_title), outDto.getErrorMessage())
                }
            }
        }.launchIn(lifecycleScope)

        // Return Fail
        viewModel.returnFailFlow.onEach {
            dismissProgress()
            isBusy = false
            val errorCd = it.errorCd
            if (errorCd.isNotEmpty()) {
                getCommonActivity().handleErrorResponse(errorCd)
            }
        }.launchIn(lifecycleScope)

        // Cancel Success
        viewModel.cancelSuccessFlow.onEach {
            dismissProgress()
            isBusy = false

            if (it.outDto != null) {
                val outDto = it.outDto as CancelOutDto
                // The token is saved only when it is non-empty, and before the error code is
                // looked at, so each branch below runs after the save.
                if (!TextUtils.isEmpty(outDto.accessToken)) {
                    // accessTokenを更新
                    getCommon().saveAuthToken(outDto.accessToken)
                }
                // A null error code means the cancel went through, so the list is fetched again
                // with the progress dialog.
                when (outDto.errorCd) {
                    // エラーコードがない場合は画面更新を行う
                    null -> {
                        fetchUsingCarInfo(false)
                    }

                    TcpAppsDef.ErrCdApps.E001_1.code(), TcpAppsDef.ErrCdApps.E001_2.code() -> {
                        // E001_1, E001_2の場合はパス入力のダイアログ表示
                        val errorMessage = outDto.errorMessage
                        val callback = UsingCarCallback(this, 1)
                        getCommonActivity().checkAuthAndPrompt(errorMessage, callback, null, this)
                    }

                    // These four codes show their message with a listener attached; any other code
                    // shows the message with no listener.
                    TcpAppsDef.ErrCdApps.E002.code(), TcpAppsDef.ErrCdApps.E003.code(), TcpAppsDef.ErrCdApps.E004.code(), "reserve.W014" -> {
                        // E002、E003、E004、reserve.W014の場合は別のダイアログを表示
                        val errorMessage = outDto.errorMessage
                        val callback = FragmentDialogCallback(this, 3)
                        CommonBaseActivity.showAlertWithListener(getCommonActivity(), errorMessage, listener = callback)
                    }

                    else -> {
                        CommonBaseActivity.showAlertWithListener(getCommonActivity(), outDto.errorMessage)
                    }
                }
            }
        }.launchIn(lifecycleScope)

        // Cancel Fail
        viewModel.cancelFailFlow.onEach {
            dismissProgress()
            isBusy = false
            val errorCd = it.errorCd
            if (errorCd.isNotEmpty()) {
                when (errorCd) {
                    "E021" -> {
                        CommonBaseActivity.showAlertWithListener(getCommonActivity(), getString(R.string.retry_reservation_cancel), listener = FragmentDialogCallback(this, 4))
                    }

                    else -> {
                        getCommonActivity().handleErrorResponse(errorCd)
                    }
                }
            }
        }.launchIn(lifecycleScope)

        // ReUnlock Success
        viewModel.reUnlockSuccessFlow.onEach {
            dismissProgress()
            isBusy = false

            if (it.outDto != null) {
                val outDto = it.outDto as ReUnlockingOutDto

                // accessTokenを更新
                if (!TextUtils.isEmpty(outDto.accessToken)) {
                    getCommon().saveAuthToken(outDto.accessToken)
                }

                val resultKbn = outDto.resultKbn
                // 再開錠成功
                if (resultKbn == TcpAppsDef.ResultKbn.Success.code()) {
                    getCommonActivity().showSnackbar(getString(R.string.snackbar_lock_success))
                    // After the success snackbar, a delayed runnable holding this fragment is
                    // posted to the main looper with a delay of 2000 ms.
                    Handler(Looper.getMainLooper()).postDelayed(DelayedFragmentRunnable(this, 9), 2000L)
                } else if (resultKbn == TcpAppsDef.ResultKbn.RequirePassError.code()) {
                    // パス入力のダイアログ表示
                    isActionPending = false
                    val errorMessage = outDto.errorInfoDto.errorMessage
                    val callback = UsingCarCallback(this, 0)
                    getCommonActivity().checkAuthAndPrompt(errorMessage, callback, null, this)
                } else if (resultKbn == TcpAppsDef.ResultKbn.CardlessRetryAvailableError.code()) {
                    // 再開錠失敗（カードレスリトライ可能時）
                    isActionPending = false
                    // If errorInfoDto is null, the safe call gives null, equals returns false and
                    // the supplementary-payment title is used.
                    val title = if (outDto.errorInfoDto?.errorCd.equals(TcpAppsDef.ErrCdApps.E002.code())) {
                        getString(R.string.dialog_error_title)
                    } else {
                        getString(R.string.dialog_supplementary_payment_title)
                    }
                    CommonBaseActivity.showAlertWithListener(getCommonActivity(), outDto.errorInfoDto?.errorMessage, title)
                } else if (resultKbn == TcpAppsDef.ResultKbn.CardlessRetryUnAvailableError.code()) {
                    // 再開錠失敗（カードレスリトライ不可時）
                    isActionPending = false
                    val errorMessage = outDto.errorInfoDto.errorMessage
                    val callback = FragmentDialogCallback(this, 0)
                    CommonBaseActivity.showAlertWithListener(getCommonActivity(), errorMessage, listener = callback)
                }
            }
        }.launchIn(lifecycleScope)

        // ReUnlock Fail
        viewModel.reUnlockFailFlow.onEach {
            // Failure also clears isActionPending, unlike the other fail handlers, because only
            // reUnlock sets it.
            dismissProgress()
            isBusy = false
            isActionPending = false
            val errorCd = it.errorCd
            if (errorCd.isNotEmpty()) {
                getCommonActivity().handleErrorResponse(errorCd)
            }
        }.launchIn(lifecycleScope)
    }

    override fun onResume() {
        super.onResume()

        // 利用中情報取得APIを実行
        fetchUsingCarInfo(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.progressView.visibility = View.GONE

        // スワイプ時処理
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            // 利用中情報取得APIを実行
            fetchUsingCarInfo(true)
        })
        // スクロール位置が先頭の時のみスワイプ可能とする
        scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
            // Example: with scrollY at 0 a swipe refreshes; scrolled down 120 px, swipe is turned
            // off so the gesture scrolls the content.
            binding.swipeRefresh.isEnabled = binding.scrollView.scrollY == 0
        }
        binding.swipeRefresh.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    /**
     * 利用中情報取得APIを実行
     *
     * @param isDeviceRegistered true:リフレッシュ false:ローディング
     */
    fun fetchUsingCarInfo(isDeviceRegistered: Boolean) {
        // Only a non-swipe fetch (false) shows the progress dialog; a swipe relies on the swipe
        // spinner.
        if (!isDeviceRegistered) showProgress(this)
        // Clears earlier messages before the request, so an old error does not stay next to fresh
        // results.
        viewModel.resetMessages()
        val input = UsingCarInfoInDto()
        input.accessToken = viewModel.common.authToken
        input.smartPhoneId = viewModel.common.smartPhoneId
        input.appVersionNo = "2.13.21"

        val t = LogicCallTask(input, 10)
        // The callback gets both the view model and the task it is attached to.
        t.setCallback(UsingCarSelectCallback(viewModel, t))
    }

    /**
     * 予約詳細画面へ遷移
     */
    override fun showReserveDetail(reserveInfo: ReserveInfoDto) {
        val activity = usingCarActivity
        val intent = Intent(activity.application, ReserveDetailActivity::class.java)
        // The reservation is passed as a JSONIC-encoded string, which the detail screen must
        // decode.
        intent.putExtra("reserveInfo", JSON.encode(reserveInfo))
        // These values come from the last fetched result and are null when nothing has been
        // fetched yet.
        intent.putExtra("corpFlg", activity.viewModel.usingCarNoUtil?.corpFlg)
        intent.putExtra("usageExemptNocFlg", activity.viewModel.usingCarNoUtil?.usageExemptNocFlg)
        // carUsed is false only for ComingSoon and AvailableCancelable; for example,
        // AvailableUncancelable gives true.
        intent.putExtra(
            "carUsed",
            reserveInfo.usingInfoKbn != TcpAppsDef.UsingInfoKbn.ComingSoon.code()
                    && reserveInfo.usingInfoKbn != TcpAppsDef.UsingInfoKbn.AvailableCancelable.code()
        )
        activity.startActivity(intent)
    }

    /**
     * キャンセル確認ダイアログを表示
     */
    override fun confirmCancel(reserveInfo: ReserveInfoDto) {
        // The confirm handler carries the reservation so that the cancel can run after the user
        // confirms; no negative handler is given.
        CommonBaseActivity.showConfirmDialog(getCommonActivity(), getString(R.string.dialog_cancel_confirm_message), DialogClickHandler(7, this, reserveInfo), null)
    }

    /**
     * 再開錠処理を開始
     */
    override fun reUnlock(reserveInfo: ReserveInfoDto) {
        // Blocked while any request is running or while an earlier re-unlock is still pending;
        // both flags are then set before the location request.
        if (isBusy || isActionPending) { return }
        isBusy = true
        isActionPending = true
        showProgress(this)
        // The reservation is stored on the view model before the location request, because the
        // location callbacks are given only this fragment and numbers.
        viewModel.reserveInfo = reserveInfo
        // The current-location request is made before requestLocation registers its two callbacks.
        getHelper().requestCurrentLocation()
        getHelper().requestLocation(Function1Adapter(this, 5), DispatchingFunction(this, 24))
    }

    /**
     * 忘れ物関連のダイアログを表示
     */
    override fun confirmLostItem(reserveInfo: ReserveInfoDto, lostItemKbn: Int) {
        // The lost-item code is formatted into the dialog text, and the callback keeps both the
        // reservation and the code.
        CommonBaseActivity.showConfirmDialog(getCommonActivity(), java.lang.String.format(getString(R.string.dialog_lost_item_message), lostItemKbn), LostItemDialogCallback(this, reserveInfo, lostItemKbn), null)
    }

    /**
     * アンケートURLを開く
     */
    override fun openAnquate(reserveInfo: ReserveInfoDto) {
        // The items enable this link only when the survey URL is non-empty.
        usingCarActivity.openUrl(reserveInfo.getUseAnquateUrl())
    }

    /**
     * 利用終了Activity遷移
     */
    override fun startEndUsing(reserveInfo: ReserveInfoDto) {
        val activity = usingCarActivity
        val intent = Intent(activity.application, EndUsingActivity::class.java)
        intent.putExtra("reserveInfo", JSON.encode(reserveInfo))
        // Only the JSON-encoded reservation is passed to the end-of-use screen; the lost-item and
        // start-use screens below get the same single extra.
        activity.startActivity(intent)
    }

    /**
     * 忘れ物Activity遷移
     */
    override fun startLostItem(reserveInfo: ReserveInfoDto) {
        val activity = usingCarActivity
        val intent = Intent(activity.application, LostItemActivity::class.java)
        intent.putExtra("reserveInfo", JSON.encode(reserveInfo))
        activity.startActivity(intent)
    }

    /**
     * 利用開始Activity遷移
     */
    override fun startUsing(reserveInfo: ReserveInfoDto) {
        val activity = usingCarActivity
        val intent = Intent(activity.application, StartUsingActivity::class.java)
        intent.putExtra("reserveInfo", JSON.encode(reserveInfo))
        activity.startActivity(intent)
    }

    /**
     * 返却場所設定APIを実行
     */
    override fun setReturnPlace(reserveInfo: ReserveInfoDto) {
        // Checks only isBusy, so it can start while a re-unlock is still pending.
        if (isBusy) { return }
        isBusy = true
        showProgress(this)
        // Earlier messages are cleared before the request; the result arrives in returnSuccessFlow
        // or returnFailFlow.
        viewModel.resetMessages()
        // 返却場所設定APIを実行
        val input = ReturnPlaceSettingInDto()
        input.smartPhoneId = viewModel.common.smartPhoneId
        input.bookingId = reserveInfo.getBookingId()

        val t = LogicCallTask(input, 6)
        t.setCallback(ReturnPlaceCallback(viewModel, t))
    }

    /**
     * 予約延長APIを実行
     */
    override fun onClickExtend(reserveInfo: ReserveInfoDto, minutes: Int) {
        // Like setReturnPlace, a tap while a request is running is dropped.
        if (isBusy) { return }
        isBusy = true
        showProgress(this)
        viewModel.resetMessages()
        val input = ReserveExtensionInDto()
        input.accessToken = viewModel.common.authToken
        input.smartPhoneId = viewModel.common.smartPhoneId
        input.appVersionNo = "2.13.21"
        input.bookingId = reserveInfo.getBookingId()
        // The minutes are split into hours and minutes, for example 90 gives extendHour 1 and
        // extendMinute 30, and 45 gives 0 and 45.
        input.extendHour = minutes / 60
        input.extendMinute = minutes % 60

        val t = LogicCallTask(input, 5)
        t.setCallback(ReserveExtensionCallback(viewModel, t))
    }

    /**
     * Hides the progress dialog, the inline progress view and the swipe spinner, and frees isBusy;
     * isActionPending is left unchanged.
     */
    fun resetView() {
        dismissProgress()
        // Skips the view steps when the binding has not been inflated yet, but still clears
        // isBusy.
        if (this::binding.isInitialized) {
            binding.progressView.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
        }
        isBusy = false
    }
}
