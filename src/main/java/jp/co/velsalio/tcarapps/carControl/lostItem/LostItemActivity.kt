/*
 * Builds the lost-item screen from a reservation passed in as a JSON intent extra. The decoded
 * reservation is stored on the view model, its car-number parts are copied into the view model's
 * display fields, and the lost-item kind and actuator-box flag decide the box and button states.
 * Last, the OK and back buttons get click listeners built with fixed codes.
 */
package jp.co.velsalio.tcarapps.carControl.lostItem

import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto
import net.arnx.jsonic.JSON
import unnamed.CarControlClickListener
import unnamed.ClickHandler
import unnamed.FragmentContainerBinding
import unnamed.LostItemViewModel

class LostItemActivity : CommonBaseActivity() {
    private val viewModel by viewModels<LostItemViewModel>()
    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: LostItemFragment
    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding:FragmentContainerBinding = DataBindingUtil.setContentView(this,R.layout.activity_lost_item)
        // The cast throws ClassCastException if the container holds any other fragment type.
        fragment = binding.fragmentContainer.getFragment<Fragment>() as LostItemFragment

        //viewModel設定と、画面項目表示設定
        viewModel.run {
            // Both common and reserveInfo must be set first, because every later step in this
            // block reads reserveInfo.
            common = this@LostItemActivity.common
            reserveInfo = JSON.decode(
                intent.getStringExtra("reserveInfo") ?: "",
                ReserveInfoDto::class.java
            )

            // The !! throws NullPointerException if decoding left reserveInfo null.
            val carNoDto = reserveInfo!!.carNoDto
            errorMessage.value = "${carNoDto.carNumberAreaNm} ${carNoDto.carIdentificationNo}"
            titleText.value = carNoDto.registrationHira
            messageText.value = carNoDto.registrationSeqDto.number1
            buttonText.value = carNoDto.registrationSeqDto.number2
            subtitleText.value = carNoDto.registrationSeqDto.number3
            noticeText.value = carNoDto.registrationSeqDto.number4
            footerText.value = carNoDto.registrationSeqDto.separator

            // 忘れ物区分の判定
            if (reserveInfo!!.lostItemKbn
                == TcpAppsDef.LostItemKbn.CanOpen.code()
            ) {
                // 開錠可能の場合
                actuatorBoxVisible.value = true
                // For CanOpen the box is shown but unlocking stays disabled. CanClose hands
                // visibility to updateActuatorBoxVisible, and any other kind leaves both fields
                // untouched.
                unlockEnabled.value = false
            } else if (reserveInfo!!.lostItemKbn
                == TcpAppsDef.LostItemKbn.CanClose.code()
            ) {
                // 施錠可能の場合
                updateActuatorBoxVisible()
            }
            // These two flags follow isActuatorBoxFlg whatever the lost-item kind is.
            checkEnabled.value = reserveInfo!!.isActuatorBoxFlg
            reservationEnabled.value = reserveInfo!!.isActuatorBoxFlg

        }

        // okボタンを押下する時の処理
        findViewById<Button>(R.id.ok_button).setOnClickListener(CarControlClickListener(this, 7))
        // アクティビティのタイトルを設定
        val customTitleView: TextView = findViewById(R.id.top_title)
        customTitleView.setText(R.string.lost_item)

        //　backボタンの実装
        val backBtn = findViewById<ImageButton>(R.id.top_back_button) as ImageButton
        // The handler receives this activity plus code 10, just as the OK button's listener
        // receives code 7.
        backBtn.setOnClickListener(ClickHandler(this@LostItemActivity, 10))

    }
}
