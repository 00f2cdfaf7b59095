/*
 * Runs the in-use car screen. The activity inflates its data-bound layout, takes the
 * UsingCarFragment from the fragment container and wires the shared header's close button, title
 * and reload button, with reload handed to the fragment. The public open methods all encode a
 * ReserveInfoDto as JSON under the "reserveInfo" extra and start a follow-up screen. Only the
 * reservation-detail path also passes flags read from the view model state. onCreate must set the
 * binding and the fragment before initViews runs, because the reload listener reads the fragment.
 */
package jp.co.velsalio.tcpquickapps.carControl.usingCar

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto
import jp.co.velsalio.tcpquickapps.R
import jp.co.velsalio.tcpquickapps.carControl.endUsing.EndUsingActivity
import jp.co.velsalio.tcpquickapps.carControl.lostItem.LostItemActivity
import jp.co.velsalio.tcpquickapps.carControl.startUsing.StartUsingActivity
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity
import jp.co.velsalio.tcpquickapps.databinding.ActivityUsingCarBinding
import jp.co.velsalio.tcpquickapps.reserve.detail.ReserveDetailActivity
import net.arnx.jsonic.JSON

class UsingCarActivity : CommonBaseActivity() {

    private lateinit var binding: ActivityUsingCarBinding
    private lateinit var fragment: UsingCarFragment
    private val viewModel by viewModels<UsingCarViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_using_car)
        // The cast throws ClassCastException if the container holds any fragment other than
        // UsingCarFragment. The reference is kept so that the header reload button can reach the
        // fragment.
        fragment = binding.fragmentContainer.getFragment<Fragment>() as UsingCarFragment

        initViews()
    }

    /**
     * 画面の初期設定をする。
     */
    private fun initViews() {
        findViewById<Button>(R.id.button_common_header_close).setOnClickListener {
            // The header close button follows the same path as the system back action.
            onBackPressed()
        }
        findViewById<TextView>(R.id.text_view_common_header_title).setText(R.string.using_car)
        findViewById<ImageButton>(R.id.imageButton_common_header_reload_icon).setOnClickListener {
            // Reloading is left to the hosted fragment. The activity itself holds no list data.
            fragment.reload(false)
        }
    }

    /**
     * 予約予約詳細の画面を開く。
     *
     * @param reserveInfo
     */
    fun openReserveDetail(reserveInfo: ReserveInfoDto) {
        val reserveDetailIntent = Intent(application, ReserveDetailActivity::class.java)
        // The DTO is passed as a JSONIC-encoded string, so the receiving screen must decode it
        // back into the same type.
        reserveDetailIntent.putExtra("reserveInfo", JSON.encode(reserveInfo))
        // Both flags are read from the view model state at the moment of the call, not when the
        // screen was created.
        reserveDetailIntent.putExtra("corpFlg", viewModel.state.corpFlg)
        reserveDetailIntent.putExtra("usageExemptNocFlg", viewModel.state.usageExemptNocFlg)
        // carUsed is false only for the ComingSoon and AvailableCancelable codes. For example,
        // ComingSoon gives false, and every other code, including unlisted ones, gives true.
        reserveDetailIntent.putExtra(
            "carUsed", (reserveInfo.usingInfoKbn != TcpAppsDef.UsingInfoKbn.ComingSoon.code() &&
                reserveInfo.usingInfoKbn != TcpAppsDef.UsingInfoKbn.AvailableCancelable.code())
        )
        startActivity(reserveDetailIntent)
    }

    /**
     * 返却手属の画面を開く。
     *
     * @param reserveInfo
     */
    fun openEndUsing(reserveInfo: ReserveInfoDto) {
        val endUsingIntent = Intent(application, EndUsingActivity::class.java)
        endUsingIntent.putExtra("reserveInfo", JSON.encode(reserveInfo))
        startActivity(endUsingIntent)
    }

    /**
     * 配車を開く。
     *
     * @param reserveInfo
     */
    fun openStartUsing(reserveInfo: ReserveInfoDto) {
        val startUsingIntent = Intent(application, StartUsingActivity::class.java)
        startUsingIntent.putExtra("reserveInfo", JSON.encode(reserveInfo))
        startActivity(startUsingIntent)
    }

    /**
     * 遺失物持ち帰り連絡の画面を開く。
     *
     * @param reserveInfo
     */
    fun openLostItem(reserveInfo: ReserveInfoDto) {
        val usingCarReservedDetailIntent = Intent(application, LostItemActivity::class.java)
        usingCarReservedDetailIntent.putExtra("reserveInfo", JSON.encode(reserveInfo))
        startActivity(usingCarReservedDetailIntent)
    }
}
