/*
 * Shows the screen that follows a completed reservation and offers three ways to leave it. The
 * layout gets the view model shared with the hosting activity and that activity itself, so the
 * layout's bindings work against both. Each button finishes the hosting activity, and two of them
 * first start another activity: the car-in-use screen or the reservation list.
 */
package jp.co.velsalio.tcpquickapps.reserve.complete

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import jp.co.velsalio.tcpquickapps.carControl.usingCar.UsingCarActivity
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity
import jp.co.velsalio.tcpquickapps.common.CommonBaseFragment
import jp.co.velsalio.tcpquickapps.reserve.list.ReserveInfoListActivity
import unnamed.FragmentReserveCompleteBinding

/**
 * 予約完了画面のFragment
 */
class ReserveCompleteFragment : CommonBaseFragment() {

    private lateinit var binding: FragmentReserveCompleteBinding
    /**
     * Scoped to the hosting activity, so this fragment shares the view model instance with that
     * activity and its other fragments.
     */
    private val viewModel by activityViewModels<ReserveCompleteViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            2131492931,
            container,
            false
        )
        binding.viewModel = viewModel
        // The cast throws ClassCastException if the host is not a CommonBaseActivity.
        binding.activity = requireActivity() as CommonBaseActivity
        // Using the view's lifecycle rather than the fragment's stops binding updates once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonUsingCar.setOnClickListener {
            // The intent is built with the application context, and the host is finished right
            // after the launch, so Back from the new screen does not return here.
            val intent = Intent(requireActivity().application, UsingCarActivity::class.java)
            startActivity(intent)
            requireActivity().finish()
        }
        binding.buttonClose.setOnClickListener {
            requireActivity().finish()
        }
        binding.buttonReserveList.setOnClickListener {
            val intent = Intent(requireActivity().application, ReserveInfoListActivity::class.java)
            startActivity(intent)
            requireActivity().finish()
        }
    }

}
