/*
 * Shows the cardless-use device setting: a button that opens CardlessUseSettingActivity, an
 * underlined link to an external info URL, and a "not set" status label. The label's visibility is
 * recomputed in onResume from AccountStore, so coming back from the setting activity refreshes it
 * without extra wiring. binding is assigned in onCreateView and read in onViewCreated and
 * onResume, which the fragment lifecycle calls after it.
 */
package jp.co.velsalio.tcpquickapps.setting

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import jp.co.velsalio.tcpquickapps.R
import jp.co.velsalio.tcpquickapps.cardlessUse.setting.CardlessUseSettingActivity
import jp.co.velsalio.tcpquickapps.common.AccountStore
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity

import unnamed.CardlessUseDeviceBinding

/**
 * カードレス利用端末登録設定画面のフラグメント
 */
class RegistCardlessUseDeviceFragment : Fragment() {

    // Helperクラス定義
    private lateinit var commonHelper: AccountStore
    private lateinit var commonActivity: CommonBaseActivity

    /**
     * lateinit: reading it before onCreateView has run throws.
     */
    private lateinit var binding: CardlessUseDeviceBinding

    /**
     * 初期化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Helperクラスの初期化
        commonHelper = AccountStore(requireActivity())
        commonActivity = requireActivity() as CommonBaseActivity
    }

    /**
     * 画面構築
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.cardless_use_device, container, false
        )

        return binding.root
    }

    /**
     * 画面表示
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardlessUseButton.setOnClickListener { openCardlessUseSetting() }
        binding.cardlessUseLink.setOnClickListener { commonActivity.openExternalLink(getString(R.string.common_info_url)) }
        // 「詳しく見る」のテキストに下線を引く
        binding.cardlessUseLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
    }

    /**
     * 画面が表示された状態時処理
     */
    override fun onResume() {
        super.onResume()
        // 画面に戻ってきたときに設定済みの場合、「未設定」テキスト非表示
        binding.cardlessUseStatus.visibility = if (commonHelper.isCardlessUseRegistered) View.INVISIBLE else View.VISIBLE
    }

    /**
     * カードレス利用設定ボタンタップ時処理
     */
    private fun openCardlessUseSetting() {
        // Built from the activity's application context with an explicit target class;
        // startActivity here launches it from this fragment.
        val intent = Intent(commonActivity.application, CardlessUseSettingActivity::class.java)
        startActivity(intent)
    }
}
