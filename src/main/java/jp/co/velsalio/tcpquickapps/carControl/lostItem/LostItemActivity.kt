/*
 * Hosts the lost-item report screen: it inflates the layout with data binding, keeps the fragment
 * embedded in it, prepares the view model with the shared preferences and a reservation decoded
 * from the "reserveInfo" JSON extra, then wires the header buttons.
 */
package jp.co.velsalio.tcpquickapps.carControl.lostItem

import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto
import jp.co.velsalio.tcpquickapps.R
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity
import net.arnx.jsonic.JSON
import unnamed.ActivityLostItemBinding

/**
 * 落とし物届出アクティビティ.
 */
class LostItemActivity : CommonBaseActivity() {

    lateinit var binding: ActivityLostItemBinding
    lateinit var fragment: LostItemFragment

    /**
     * Scoped to this activity and retained across configuration changes.
     */
    val viewModel: LostItemViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lost_item)

        // Kept so the reload button can call refresh; the cast throws if the layout hosts another
        // fragment type.
        fragment = binding.content.fragment as LostItemFragment

        viewModel.initialize(commonPrefS)

        val json = intent.getStringExtra("reserveInfo") ?: ""
        viewModel.reserveInfo = JSON.decode(json, ReserveInfoDto::class.java)

        setupViews()
    }

    private fun setupViews() {

        // 戻る
        findViewById<Button>(R.id.button_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.text_title).setText(R.string.Lost_Title)

        // 更新
        findViewById<ImageButton>(R.id.button_reload).setOnClickListener { fragment.refresh() }
    }
}
