/*
 * Shows the reservation-complete screen. It inflates a data-bound layout and hands it this
 * fragment, the activity-scoped ReserveCompleteViewModel and the host activity. Once the view
 * exists, it wires three buttons to click listeners. Because the ViewModel is scoped to the
 * activity, it outlives this fragment's view and is the same instance that other fragments of that
 * activity receive.
 */
package jp.co.velsalio.tcarapps.reserve.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import unnamed.ReserveActionClickListener
import unnamed.FragmentReserveCompleteBinding
import unnamed.ReserveCompleteClickListener
import unnamed.ReserveCompleteViewModel

/**
 * 予約完了画面フラグメントクラス
 */
class ReserveCompleteFragment : CommonBaseFragment() {

    /** 予約完了画面レイアウト */
    private lateinit var binding: FragmentReserveCompleteBinding

    // Activity と共有する ViewModel
    private val viewModel: ReserveCompleteViewModel by activityViewModels()

    /**
     * The cast of the host to CommonBaseActivity throws if the fragment is hosted by any other
     * activity type. The binding's lifecycle owner is viewLifecycleOwner rather than the fragment,
     * so layout updates stop when the view is destroyed, even if the fragment itself survives.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 予約完了画面レイアウトを生成
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_reserve_complete,
            container,
            false
        )

        // レイアウトにフラグメントを設定
        binding.fragment = this
        // レイアウトに予約完了画面ViewModelを設定
        binding.viewModel = viewModel
        // レイアウトにActivityを設定
        binding.activity = requireActivity() as CommonBaseActivity
        // レイアウトにライフサイクル所有者を設定
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    /**
     * Listeners are attached here because the binding only exists after onCreateView. The complete
     * and cancel buttons share one listener class and differ only in the integer passed along with
     * this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 完了ボタン インタフェースを設定
        binding.completeButton.setOnClickListener(
            ReserveCompleteClickListener(this, 0)
        )
        // 画面ボタン インタフェースを設定
        binding.actionButton.setOnClickListener(
            ReserveActionClickListener(this, 11)
        )
        // 予約キャンセルボタン インタフェースを設定
        binding.cancelButton.setOnClickListener(
            ReserveCompleteClickListener(this, 1)
        )
    }

}
