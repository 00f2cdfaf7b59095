/*
 * Shows a reservation's details and fetches its fee through the activity-shared view model. Each
 * fetch shows a progress dialog and calls calculateFee. The answer comes back on one of two flows
 * that onCreate subscribes to, and both handlers dismiss the dialog. On success the fee data is
 * stored in the view model; on error the fee is cleared and the error code goes to the activity. A
 * fetch starts when the button is pressed, and also automatically when the reservation has a
 * userTicketLinkId.
 */
package jp.co.velsalio.tcpquickapps.reserve.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import jp.co.velsalio.tcpapps.logic.json.impl.FeeCalculationResultOutDto
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity
import jp.co.velsalio.tcpquickapps.common.CommonBaseFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.FeeResult
import unnamed.FragmentReserveDetailBinding

/**
 * 予約情報確認画面のFragment
 */
class ReserveDetailFragment : CommonBaseFragment() {

    private lateinit var binding: FragmentReserveDetailBinding
    private val viewModel by activityViewModels<ReserveDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 正常系・異常系それぞれの処理を実装する
        viewModel.feeResult.onEach {
            // Collection begins in onCreate inside the fragment's lifecycleScope, so it runs until
            // the fragment, not only its view, is destroyed, and it is set up once per fragment
            // instance.
            handleFeeResult(it)
        }.launchIn(lifecycleScope)

        viewModel.errorResult.onEach {
            handleErrorResult(it)
        }.launchIn(lifecycleScope)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            2131492932,
            container,
            false
        )
        binding.viewModel = viewModel
        // reserveInfo is read once at inflation, so the layout keeps whatever object the view
        // model held at that moment.
        binding.reserveInfo = viewModel.reserveInfo
        binding.activity = requireActivity() as CommonBaseActivity
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonCalculateFee.setOnClickListener {
            fetchFeeCalculation()
        }

        // This runs on every view creation, so a recreated view fetches the fee again.
        if (viewModel.reserveInfo.userTicketLinkId != null) {
            fetchFeeCalculation()
        }
    }

    private fun fetchFeeCalculation() {
        // The dialog is shown before the request, and both result handlers dismiss it.
        showProgressDialog()

        viewModel.calculateFee()
    }

    private fun handleFeeResult(result: FeeResult) {
        // 処理中ダイアログを非表示にする
        dismissProgressDialog()
        // 取得できた料金計算結果をViewModelにセットする
        if (result.data() != null) {
            // If data is null, the dialog is still dismissed but the previously stored fee is
            // kept.
            viewModel.setFeeResult(result.data() as FeeCalculationResultOutDto)
        }
    }

    private fun handleErrorResult(result: FeeResult) {
        dismissProgressDialog()
        // An empty error code only dismisses the dialog; the stored fee stays and the activity is
        // not told.
        if (result.errorCode().isEmpty()) {
            return
        }
        // The fee is cleared before the activity handles the code.
        viewModel.setFeeResult(null)
        commonActivity.handleErrorCode(result.errorCode())
    }

}
