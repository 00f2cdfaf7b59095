/*
 * Inflates the push-setting layout and hands this fragment to the binding, so the layout's
 * data-binding expressions act on the fragment. The host activity is captured in onCreate as a
 * CommonBaseActivity, and the cast throws for any other host.
 */
package jp.co.velsalio.tcarapps.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import unnamed.RegistPushSettingBinding

class RegistPushSettingFragment : Fragment() {
    internal lateinit var activity: CommonBaseActivity
    private lateinit var binding: RegistPushSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = requireActivity() as CommonBaseActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_regist_push_setting,
            container,
            false
        )

        // Set before the root is returned so the expressions in the layout can reach this
        // fragment's members.
        binding.fragment = this

        return binding.root
    }
}
