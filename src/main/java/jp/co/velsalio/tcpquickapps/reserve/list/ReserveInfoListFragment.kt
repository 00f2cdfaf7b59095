/*
 * Shows the reservation list, reloads it each time the fragment resumes, and turns the user's
 * choices into view-model requests after a confirm dialog: cancelling a reservation or reserving a
 * vacancy. The results come back through six flows collected in onCreate, and each flow goes to
 * its own handler. Handlers hide the progress dialog, clear requestInFlight, then either reload
 * the list or turn the error code into a dialog. requestInFlight allows one request at a time.
 * finishOnClose decides whether closing the retry dialog ends the activity.
 */
package jp.co.velsalio.tcpquickapps.reserve.list

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef
import jp.co.velsalio.tcpapps.logic.json.impl.CancelOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.DeleteWaitingVacantInAreaOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoListOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.VacantInfoDto
import jp.co.velsalio.tcpquickapps.R
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity
import jp.co.velsalio.tcpquickapps.common.CommonBaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import unnamed.ApiResponse
import unnamed.DialogClickListener
import unnamed.DialogHelper
import unnamed.ReserveInfoListBinding

class ReserveInfoListFragment : CommonBaseFragment(), ReserveInfoListView {

    private lateinit var binding: ReserveInfoListBinding
    /**
     * The fragment must be hosted by ReserveInfoListActivity; otherwise the first access to this
     * property throws ClassCastException. All navigation goes through it.
     */
    private val activityViewModel by lazy {
        activity as ReserveInfoListActivity
    }
    /**
     * The store and the factory both come from the activity. The view model therefore lives in the
     * activity's scope and survives the fragment's view being recreated.
     */
    private val viewModel by createViewModelLazy(
        ReserveInfoListViewModel::class,
        ViewModelStoreSupplier(this),
        ViewModelFactorySupplier(this)
    )
    /**
     * One guard serves every request. It is set before a call and cleared by the result handlers,
     * so taps or resumes during a pending call are dropped.
     */
    private var requestInFlight = false
    private var finishOnClose = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Common, the activity lookup and this view are handed over in onCreate, before onResume
        // starts the first fetch.
        viewModel.setCommon(common)
        viewModel.setActivityProvider { activityViewModel }
        viewModel.setView(this)

        // 初回の一覧取得が完了するまでは、リトライを取り消すと画面を閉じる
        finishOnClose = true

        // The flows are collected in the fragment's lifecycleScope, not viewLifecycleOwner's, so
        // collection spans the fragment's whole life rather than each view instance.
        viewModel.apply {
            selectResult.onEach {
                handleSelectSuccess(it)
            }.launchIn(lifecycleScope)
            selectErrorResult.onEach {
                handleSelectError(it)
            }.launchIn(lifecycleScope)
            cancelResult.onEach {
                handleCancelResponse(it)
            }.launchIn(lifecycleScope)
            reserveResult.onEach {
                handleReserveResponse(it)
            }.launchIn(lifecycleScope)
            deleteResult.onEach {
                handleDeleteResponse(it)
            }.launchIn(lifecycleScope)
            confirmResult.onEach {
                handleConfirmResponse(it)
            }.launchIn(lifecycleScope)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.reserve_info_list, container, false)
        binding.viewModel = viewModel
        binding.commonActivity = commonActivity
        // Using the view lifecycle lets the layout's bound values update the views only while the
        // views exist.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.returnToUsingCarButton.setOnClickListener {
            activityViewModel.returnToUsingCar()
        }
    }

    override fun onResume() {
        super.onResume()
        // This fetch runs on every resume, so coming back from the detail or map screen refreshes
        // the list. If a request is still pending, requestReserveInfoList ignores it.
        requestReserveInfoList()
    }

    override fun openReserveInfo(reserveInfo: ReserveInfoDto) {
        activityViewModel.openReserveDetail(reserveInfo)
    }

    override fun confirmCancelReserve(reserveInfo: ReserveInfoDto) {
        // The cancel runs only from the positive button. The negative handler is null, so that
        // button just closes the dialog.
        commonActivity.showConfirmDialog(
            message = getString(R.string.message_confirm_cancel_reserve),
            positiveButtonHandler = DialogInterface.OnClickListener { _, _ ->
                cancelReserve(reserveInfo)
            },
            negativeButtonHandler = null,
            title = getString(R.string.common_confirm_alert_title)
        )
    }

    override fun openVacantInfo(vacantInfo: VacantInfoDto) {
        activityViewModel.openMapScreen(vacantInfo)
    }
    override fun confirmReserveVacant(vacantInfo: VacantInfoDto) {
        commonActivity.showConfirmDialog(
            message = getString(R.string.message_confirm_reserve_vacant),
            positiveButtonHandler = DialogInterface.OnClickListener { _, _ ->
                reserveVacant(vacantInfo)
            },
            negativeButtonHandler = null,
            title = getString(R.string.common_confirm_alert_title)
        )
    }

    /**
     * This is the shared entry point for the first load, retries and reloads after a cancel or
     * delete. It does nothing while requestInFlight is true.
     */
    private fun requestReserveInfoList() {
        if (requestInFlight) {
            return
        }
        requestInFlight = true
        showProgressDialog()
        viewModel.fetchReserveInfoList()
    }

    /**
     * This runs only when data is non-null. Otherwise the progress dialog and requestInFlight stay
     * as they were. progress is set to false here, then set back to true on the main dispatcher
     * after a 10 ms delay.
     */
    private suspend fun handleSelectSuccess(response: ApiResponse) {
        response.data?.let {
            viewModel.setReserveInfoList(it as ReserveInfoListOutDto)
            viewModel.progress.value = false
            withContext(Dispatchers.Main) {
                delay(10)
                dismissProgressDialog()
                // Once a load has succeeded, closing the retry dialog no longer finishes the
                // activity.
                finishOnClose = false
                requestInFlight = false
                viewModel.progress.value = true
            }
        }
    }

    private fun handleSelectError(response: ApiResponse) {
        dismissProgressDialog()
        requestInFlight = false
        val errorCode = response.errorCode
        // An empty code only clears the dialog and the guard.
        if (errorCode.isEmpty()) {
            return
        }
        // Both "E001" and "CLIENT_E002" show the CLIENT_E002 dialog, and any button on it finishes
        // the activity. "CLIENT_E001" shows the CLIENT_E004 dialog with a retry option.
        when (errorCode) {
            "E001", "CLIENT_E002" -> {
                DialogHelper.showErrorDialog(
                    activity,
                    "CLIENT_E002",
                    DialogClickListener { _, _, _ -> requireActivity().finish() })
            }
            "CLIENT_E001" -> {
                // リトライダイアログ
                DialogHelper.showErrorDialog(
                    activity,
                    "CLIENT_E004",
                    DialogClickListener { _, which, _ ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // リトライ
                            requestReserveInfoList()
                        } else {
                            // 画面を閉じる
                            if (finishOnClose) {
                                // For example, if the first fetch fails with CLIENT_E001 and the
                                // user closes the dialog, the screen is closed. The same failure
                                // on a later resume leaves the list showing.
                                requireActivity().finish()
                            }
                        }
                    })
            }
            else -> {
                commonActivity.handleErrorCode(errorCode)
            }
        }
    }

    private fun cancelReserve(dto: ReserveInfoDto) {
        if (requestInFlight) {
            return
        }
        requestInFlight = true
        showProgressDialog()
        // The reservation is stored in the view model first, because neither requestCancel call
        // passes a reservation: not this one and not the password retry.
        viewModel.setSelectedReserve(dto)
        viewModel.requestCancel()
    }

    private fun handleCancelResponse(response: ApiResponse) {
        dismissProgressDialog()
        requestInFlight = false

        // When data is null, only the dialog and guard reset above happen.
        response.data?.let { raw ->
            val dto = raw as CancelOutDto
            // The token is saved before the error code is checked, so an error response can still
            // replace the stored token.
            if (!TextUtils.isEmpty(dto.accessToken)) {
                common.saveAccessToken(dto.accessToken)
            }

            val errorCode = dto.errorCd

            // A null errorCd means the cancel succeeded, so the list is fetched again.
            if (errorCode == null) {
                requestReserveInfoList()
                return
            }

            when (errorCode) {
                TcpAppsDef.ErrCdApps.E001_1.code(),
                TcpAppsDef.ErrCdApps.E001_2.code() -> {
                    // This asks for a password or biometric check, then sends the same cancel
                    // again with the result. The guard is raised again because it was cleared at
                    // the top of this handler.
                    commonActivity.confirmPasswordOrBiometric(
                        dto.errorMessage,
                        CommonBaseActivity.PasswordCallback { password, isBioAuth ->
                            requestInFlight = true
                            showProgressDialog()
                            viewModel.requestCancel(password, isBioAuth)
                        },
                        null
                    )
                }
                TcpAppsDef.ErrCdApps.E002.code(),
                TcpAppsDef.ErrCdApps.E003.code(),
                TcpAppsDef.ErrCdApps.E004.code(),
                "reserve.W014" -> {
                    // For these codes, the dialog's negative button reloads the list. Any other
                    // code only shows the message.
                    commonActivity.showErrDialog(
                        errorMessage = dto.errorMessage,
                        negativeButtonHandler = DialogInterface.OnClickListener { _, _ ->
                            requestReserveInfoList()
                        }
                    )
                }
                else -> {
                    commonActivity.showErrDialog(
                        errorMessage = dto.errorMessage
                    )
                }
            }

        }
    }

    private fun reserveVacant(vacantInfo: VacantInfoDto) {
        if (requestInFlight) {
            return
        }
        requestInFlight = true
        showProgressDialog()
        // The vacancy is stored first, because the delete request itself passes no vacancy.
        viewModel.setSelectedVacant(vacantInfo)
        viewModel.requestDelete()
    }

    /**
     * Works like handleCancelResponse, except that only E005 reloads the list from its dialog.
     */
    private fun handleDeleteResponse(response: ApiResponse) {
        dismissProgressDialog()
        requestInFlight = false

        response.data?.let { raw ->
            val dto = raw as DeleteWaitingVacantInAreaOutDto
            // The token is saved even when errorCd is set.
            if (!TextUtils.isEmpty(dto.accessToken)) {
                common.saveAccessToken(dto.accessToken)
            }

            val errorCode = dto.errorCd

            // Success reloads the list.
            if (errorCode == null) {
                requestReserveInfoList()
                return
            }

            // Codes other than E001_1, E001_2 and E005 show the message and leave the list as it is.
            when (errorCode) {
                TcpAppsDef.ErrCdApps.E001_1.code(),
                TcpAppsDef.ErrCdApps.E001_2.code() -> {
                    // After the credential prompt, the delete is sent again and the guard is set
                    // again.
                    commonActivity.confirmPasswordOrBiometric(
                        dto.errorMessage,
                        CommonBaseActivity.PasswordCallback { password, isBioAuth ->
                            requestInFlight = true
                            showProgressDialog()
                            viewModel.requestDelete(password, isBioAuth)
                        },
                        null
                    )
                }
                TcpAppsDef.ErrCdApps.E005.code() -> {
                    commonActivity.showErrDialog(
                        errorMessage = dto.errorMessage,
                        negativeButtonHandler = DialogInterface.OnClickListener { _, _ ->
                            requestReserveInfoList()
                        }
                    )
                }
                else -> {
                    commonActivity.showErrDialog(
                        errorMessage = dto.errorMessage
                    )
                }
            }

        }
    }

    /**
     * Reserve results and confirm results share the error handling in handleErrorCode.
     */
    private fun handleReserveResponse(response: ApiResponse) {
        handleErrorCode(response)
    }
    private fun handleConfirmResponse(response: ApiResponse) {
        handleErrorCode(response)
    }
    /**
     * Clears the guard and dialog, then returns if the code is empty. "E021" ends the session;
     * "E001" and "CLIENT_E002" finish the screen through the CLIENT_E002 dialog; other codes go to
     * the activity.
     */
    private fun handleErrorCode(response: ApiResponse) {
        dismissProgressDialog()
        requestInFlight = false
        val errorCode = response.errorCode
        if (errorCode.isEmpty()) {
            return
        }
        when (errorCode) {
            "E021" -> {
                // The session is cleared before the dialog appears, so it is gone whether or not
                // the user presses the button.
                common.clearSession()
                commonActivity.showErrDialog(
                    errorMessage = getString(R.string.message_session_expired_error),
                    negativeButtonHandler = DialogInterface.OnClickListener { _, _ ->
                        requireActivity().finish()
                    })
            }
            "E001", "CLIENT_E002" -> {
                DialogHelper.showErrorDialog(
                    activity,
                    "CLIENT_E002",
                    DialogClickListener { _, _, _ -> requireActivity().finish() })
            }
            else -> {
                commonActivity.handleErrorCode(errorCode)
            }
        }
    }
}
