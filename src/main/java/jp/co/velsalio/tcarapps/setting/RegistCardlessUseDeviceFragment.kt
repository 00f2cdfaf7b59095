/*
 * Shows a screen that starts the cardless-use settings activity from its button and opens an info
 * URL from its underlined title. It also hides the subtitle whenever the shared prefs report that
 * cardless use is registered. The prefs and the host activity are captured in onCreate and the
 * binding in onCreateView, and the later callbacks rely on all three.
 */
package jp.co.velsalio.tcarapps.setting

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingActivity
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import unnamed.ButtonTextLayoutBinding
import unnamed.ReservationPrefs

class RegistCardlessUseDeviceFragment : Fragment() {

    private lateinit var common: ReservationPrefs
    internal lateinit var activity: CommonBaseActivity
    private lateinit var binding: ButtonTextLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        common = ReservationPrefs(requireActivity())
        // Requires the host to be a CommonBaseActivity; any other host makes this cast throw.
        activity = requireActivity() as CommonBaseActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_regist_cardless_use_device,
            container,
            false
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This is rechecked on every resume, so coming back from the settings activity after
        // registering hides the subtitle. INVISIBLE keeps the subtitle's layout space.
        binding.subtitleText.visibility = when (common.isCardlessRegistered()) {
            true -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setOnClickListener {
            startActivity(Intent(activity.application, CardlessUseSettingActivity::class.java))
        }

        binding.titleText.setOnClickListener {
            activity.openUrl(getString(R.string.cardless_use_info_url))
        }

        // The flag is assigned rather than OR-ed, so the title's paint flags become underline
        // only.
        binding.titleText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }
}
