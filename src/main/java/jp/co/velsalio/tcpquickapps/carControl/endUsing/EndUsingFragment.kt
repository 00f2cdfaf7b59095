/*
 * Sends an end-of-use request and reacts to its outcome through the shared activity-scoped view
 * model. A button click fetches the location, stores it in the view model and fires the request.
 * Results and errors come back on two flows collected in onCreate. The requesting flag and
 * progress dialog are set on click and cleared by every result, error or location failure.
 * handleResult branches on the result code: finish the activity, show an error dialog, or prompt
 * for a password or biometric and resubmit.
 */
package jp.co.velsalio.tcpquickapps.carControl.endUsing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseOutDto
import jp.co.velsalio.tcpquickapps.R
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity
import jp.co.velsalio.tcpquickapps.common.CommonBaseFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ApiEvent
import unnamed.FragmentEndUsingBinding

/**
 * 利用終了APIのフラグメント
 */
class EndUsingFragment : CommonBaseFragment() {

    private lateinit var binding: FragmentEndUsingBinding
    private val viewModel: EndUsingViewModel by activityViewModels()
    /**
     * True from a click until handleResult, handleError or the location failure callback resets
     * it, so a pending request blocks new ones.
     */
    private var requesting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API Responseの監視
        viewModel.endUsingResult
                .onEach { handleResult(it) }
                .launchIn(lifecycleScope)
        // Errors arrive on their own flow, so handleError must clear the dialog and flag just as
        // handleResult does.
        viewModel.endUsingError
                .onEach { handleError(it) }
                .launchIn(lifecycleScope)
        // 詳細パラメータの監視
        viewModel.firstChecked.observe(requireActivity()) { viewModel.onCheckChanged() }
        // These observers use the activity as lifecycle owner, so they stay active as long as the
        // activity, not this fragment's view.
        viewModel.secondChecked.observe(requireActivity()) { viewModel.onCheckChanged() }
        viewModel.thirdChecked.observe(requireActivity()) { viewModel.onCheckChanged() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding gets viewLifecycleOwner so layout LiveData bindings follow the view's
        // lifetime.
        binding = DataBindingUtil.inflate<FragmentEndUsingBinding>(inflater, R.layout.fragment_end_using, container, /* attachToRoot = */false).apply {
            apply { viewModel = this@EndUsingFragment.viewModel }
            apply { lifecycleOwner = viewLifecycleOwner }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonEndUsing.setOnClickListener { requestEndUsing() }
    }

    override fun onResume() {
        super.onResume()
        helper.prepare()
    }

    /**
     * 利用終了リクエスト
     */
    private fun requestEndUsing() {
        // Repeated taps while a request is pending stop here.
        if (requesting) return
        requesting = true
        showProgressDialog()
        helper.prepare()
        // The request is sent only after a location arrives; the failure callback just clears the
        // dialog and flag.
        helper.getLocation({
            viewModel.updateLocation(it)
            viewModel.requestEndUsing()
        }, {
            dismissProgressDialog()
            requesting = false
        })
    }

    /**
     * 利用終了レスポンス対応
     * @param event APIレスポンス情報
     */
    private fun handleResult(event: ApiEvent) {
        dismissProgressDialog()
        requesting = false
        // A null response has already cleared the dialog and flag above, and nothing else happens.
        if (event.response == null) return
        val bean = event.response as CardlessUseOutDto
        if (bean.resultKbn == TcpAppsDef.ResultKbn.Success.code()) {
            // 成功時
            if (bean.driveStatus == CardlessUseOutDto.DriveStatus.BEFOREUSINGSTART.code() ||
                bean.driveStatus == CardlessUseOutDto.DriveStatus.INUSING.code() ||
                bean.driveStatus == CardlessUseOutDto.DriveStatus.SECONDRETURN.code()) {

                requireActivity().finish()
            } else {
                // Success with any other drive status shows an error, and finishes the activity
                // only when isTermErrorFlg is set.
                if (bean.isTermErrorFlg) {
                    commonActivity.showErrDialog(bean.getErrorInfoDto().errorMessage) { _, _ ->
                        requireActivity().finish()
                    }
                } else {
                    commonActivity.showErrDialog(getString(R.string.errmsg_set_car_status_failed))
                }
            }
        } else if (bean.resultKbn == TcpAppsDef.ResultKbn.RequirePassError.code()) {
            // 直接駐車時の認証失敗
            commonActivity.confirmPasswordOrBiometric(bean.getErrorInfoDto().errorMessage, object : CommonBaseActivity.PasswordCallback {
                override fun onClick(pass: String?, isCancel: Boolean) {
                    // handleResult already cleared the flag and dialog, so resubmission sets them
                    // again. isCancel is passed on too, so a cancel also goes to the view model.
                    requesting = true
                    showProgressDialog()
                    viewModel.requestEndUsing(pass, isCancel)
                }
            }, null)
        } else if (bean.resultKbn == TcpAppsDef.ResultKbn.CardlessRetryAvailableError.code()) {
            // レコード未登録再入力可能
            if (bean.getErrorInfoDto()?.errorCd == TcpAppsDef.ErrCdApps.E002.code()) {
                // Error code E002 gets the connect-error title; other codes use the default title.
                commonActivity.showErrDialog(bean.getErrorInfoDto().errorMessage, getString(R.string.dialog_title_connect_error))
            } else {
                commonActivity.showErrDialog(bean.getErrorInfoDto().errorMessage)
            }
        } else if (bean.resultKbn == TcpAppsDef.ResultKbn.CardlessRetryUnAvailableError.code()) {
            // レコード未登録再入力不可
            commonActivity.showErrDialog(bean.getErrorInfoDto().errorMessage) { _, _ ->
                requireActivity().finish()
            }
        }
    }

    /**
     * 利用終了エラー対応
     * @param error エラー情報
     */
    private fun handleError(error: ApiEvent) {
        dismissProgressDialog()
        requesting = false
        // An empty error code only clears the dialog and flag.
        if (error.errorCode.isEmpty()) return
        commonActivity.handleErrorCode(error.errorCode)
    }
}
