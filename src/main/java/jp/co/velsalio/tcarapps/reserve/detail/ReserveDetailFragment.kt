/*
 * Shows reservation details and, when the reservation carries a user ticket link ID, asks the
 * server for a fee calculation. onCreate subscribes to the ViewModel's success and error flows.
 * onCreateView binds the layout to this fragment, the shared ViewModel and its reserveInfo, and
 * onViewCreated wires the reserve button and may start the request. requestFeeCalculation shows a
 * progress dialog and builds the request from reservationPrefs and reserveInfo, and only the two
 * flow collectors dismiss that dialog and store or clear the result.
 */
package jp.co.velsalio.tcarapps.reserve.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import jp.co.velsalio.tcpapps.logic.json.impl.FeeCalculationResultInDto
import jp.co.velsalio.tcpapps.logic.json.impl.FeeCalculationResultOutDto
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.LogicCallTask
import unnamed.ClickHandler
import unnamed.ReserveDetailCallback
import unnamed.ReserveDetailBinding
import unnamed.ReserveDetailViewModel

/**
 * 予約詳細画面フラグメントクラス
 */
class ReserveDetailFragment : CommonBaseFragment() {

    /** 予約詳細画面レイアウト */
    private lateinit var binding: ReserveDetailBinding

    // Activity と共有する ViewModel
    private val viewModel: ReserveDetailViewModel by activityViewModels()

    /**
     * Collectors run on the fragment's lifecycleScope, not the view's, so they are registered once
     * before any request from onViewCreated. They keep receiving across view recreation until the
     * fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 手数料計算成功通知イベント受信
        viewModel.feeCalculationSuccessFlow.onEach { response ->

            dismissProgress()

            // レスポンスの内容をViewModelに設定
            response.outDto?.let {
                // 手数料計算結果アウトDTO
                viewModel.updateFeeCalculationResult(it as FeeCalculationResultOutDto)
            }

        }.launchIn(lifecycleScope)

        // 手数料計算エラー通知イベント受信
        viewModel.feeCalculationErrorFlow.onEach { response ->

            dismissProgress()

            // An empty error code only closes the progress dialog; the previous fee result stays
            // in the ViewModel and no error dialog appears.
            if (response.errorCd.isNotEmpty()) {
                // 手数料計算結果アウトDTO
                viewModel.updateFeeCalculationResult(null)
                // エラーダイアログ表示
                getCommonActivity().handleErrorResponse(response.errorCd)
            }
        }.launchIn(lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 予約詳細画面レイアウトを生成
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_reserve_detail,
            container,
            false
        )

        // レイアウトにフラグメントを設定
        binding.fragment = this
        // レイアウトに予約詳細画面ViewModelを設定
        binding.viewModel = viewModel
        // レイアウトに予約情報を設定
        binding.reserveInfo = viewModel.reserveInfo
        // レイアウトにActivityを設定
        binding.activity = requireActivity() as CommonBaseActivity
        // レイアウトにライフサイクル所有者を設定
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 予約ボタン インタフェースを設定
        binding.reserveButton.setOnClickListener(ClickHandler(this, 14))

        // 利用券連携IDが設定されている場合のみ手数料計算を実行
        if (viewModel.reserveInfo.userTicketLinkId != null) {
            // This runs on every onViewCreated, so a recreated view asks again. With a null link
            // ID no progress dialog opens and the fee result is left as it was.
            requestFeeCalculation()
        }
    }

    /**
     * SV:手数料計算を実行
     */
    fun requestFeeCalculation() {
        // 通信中ダイアログ表示
        showProgress(this)
        // 予約情報から手数料計算リクエストを生成
        val inDto = FeeCalculationResultInDto()
        // The token and device ID come from reservationPrefs and every other field from
        // reserveInfo. The end time sent is endDueDate, and extendTime goes in as the extend
        // minutes.
        inDto.setAccessToken(viewModel.reservationPrefs.authToken)
        inDto.setSmartPhoneId(viewModel.reservationPrefs.smartPhoneId)
        inDto.setCarId(viewModel.reserveInfo.carId)
        inDto.setStationCd(viewModel.reserveInfo.stationCd)
        inDto.setPlanPackLinkId(viewModel.reserveInfo.planPackLinkId)
        inDto.setStartTime(viewModel.reserveInfo.startDate)
        inDto.setEndTime(viewModel.reserveInfo.endDueDate)
        inDto.setExtendMinute(viewModel.reserveInfo.extendTime)
        inDto.setUserTicketLinkId(viewModel.reserveInfo.userTicketLinkId)
        // 結果はViewModel側のコールバックで受け取る
        val task = LogicCallTask(inDto, 2)
        // The callback gets both the shared ViewModel and the task, and the progress dialog shown
        // above is closed only by the success or error collectors registered in onCreate.
        task.setCallback(ReserveDetailCallback(viewModel, task))
    }

    /**
     * The bottom button: back to the screen that opened the detail.
     */
    fun closeFragment() {
        // Finishes the whole host activity rather than popping this fragment, so any other screens
        // in that activity close too.
        requireActivity().finish()
    }
}
