/*
 * Sets up the using-a-car screen: it inflates the layout holding a fragment container, keeps the
 * hosted UsingCarFragment in fragment, sets the action-bar title and gives the action-bar button
 * and the close button their click listeners. Each listener receives this activity and its own
 * number, 20 or 18.
 */
package jp.co.velsalio.tcarapps.carControl.usingCar

import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import unnamed.CarControlClickListener
import unnamed.ClickHandler
import unnamed.FragmentContainerBinding
import unnamed.UsingCarViewModel

class UsingCarActivity : CommonBaseActivity() {

    lateinit var fragment: UsingCarFragment

    val viewModel: UsingCarViewModel by viewModels()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<FragmentContainerBinding>(this, R.layout.activity_using_car)
        // The cast throws ClassCastException if the container holds any other fragment type.
        // Because fragment is lateinit, reading it before onCreate has run throws.
        fragment = binding.fragmentContainer.getFragment<Fragment>() as UsingCarFragment

        findViewById<Button>(R.id.action_bar_button).setOnClickListener(ClickHandler(this, 20))

        findViewById<TextView>(R.id.action_bar_title).setText(R.string.action_bar_title_using_a_car)

        findViewById<ImageButton>(R.id.action_bar_action_close).setOnClickListener(CarControlClickListener(this, 18))
    }
}
