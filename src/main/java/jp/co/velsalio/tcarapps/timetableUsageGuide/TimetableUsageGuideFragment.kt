/*
 * Shows the timetable usage guide as a dismissible overlay: a back press, or a touch-up reported
 * by its scroll view, removes the fragment with a fade transition. Its button is given a
 * ClickHandler, and the fragment holds no data or view model of its own. The back callback is
 * registered in onCreate and removed in onDestroy.
 */
package jp.co.velsalio.tcarapps.timetableUsageGuide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import jp.co.velsalio.tcarapps.common.view.TouchUpScrollView
import unnamed.ClickHandler
import unnamed.TimetableUsageGuideBinding

class TimetableUsageGuideFragment : CommonBaseFragment() {
    private lateinit var binding: TimetableUsageGuideBinding

    private var backPressedCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment as lifecycle owner, so back presses call closeFragment only while
        // the fragment is started.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            closeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_timetable_usage_guide, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        backPressedCallback?.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener(ClickHandler(this, 19))

        // Whenever the scroll view reports a touch-up, the guide closes.
        binding.scrollView.setListener(object: TouchUpScrollView.TouchUpListener {
            override fun onTouchUp() {
                closeFragment()
            }
        })
    }

    fun closeFragment() {
        requireActivity().supportFragmentManager.beginTransaction().run {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            remove(this@TimetableUsageGuideFragment).commit()
        }
    }
}
