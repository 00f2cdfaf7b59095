/*
 * Shows the completion screen of the cardless-use setting, with its wording picked from the
 * "cardlessRegistKbn" intent extra. onCreate first writes the extra into the StateViewModel's
 * flags and label, then picks the action-bar title from loadingFlag, so the view model has to be
 * filled before the title is set. Back clears the stack down to AppSettingsActivity.
 */
package jp.co.velsalio.tcarapps.cardlessUse.settingComp

import android.os.Bundle
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import jp.co.velsalio.tcarapps.setting.AppSettingsActivity
import unnamed.ActivityCardlessUseSettingCompBinding
import unnamed.StateViewModel

class CardlessUseSettingCompActivity : CommonBaseActivity() {

    private val viewModel: StateViewModel by viewModels()
    private var backCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityCardlessUseSettingCompBinding>(this, R.layout.activity_cardless_use_setting_comp)
        // This must come before the apply block, because inside apply the name common resolves to
        // the view model's own property.
        viewModel.common = common
        viewModel.apply {
            // A missing extra becomes "", which leaves both flags false. For example, "1" sets
            // loadingFlag and gives the pending-registration label and the PR title. "2" sets only
            // enabledFlag. Any other value leaves both flags false and gives the acceptance-mark
            // label and the owner title.
            val mode = intent.getStringExtra("cardlessRegistKbn") ?: ""
            loadingFlag.value = mode.equals("1")
            enabledFlag.value = mode.equals("2")
            searchText.value = if (loadingFlag.value == true) common.getStringRes(R.string.label_pending_registration) else common.getStringRes(R.string.acceptance_mark)
        }
        findViewById<TextView>(R.id.action_bar_title).setText(
            if (viewModel.loadingFlag.value == true)
                R.string.action_bar_title_cardless_pr_registration
            else
                R.string.action_bar_title_cardless_main_registration_owner
        )
        // Bound to this activity's lifecycle; it is also removed explicitly in onDestroy. Back, like
        // the screen's button, returns to the settings as the only screen.
        backCallback = onBackPressedDispatcher.addCallback(this) { startActivityClearTop(AppSettingsActivity::class.java) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers a null callback, which is the case if onCreate never reached the
        // line that adds it.
        backCallback?.remove()
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
