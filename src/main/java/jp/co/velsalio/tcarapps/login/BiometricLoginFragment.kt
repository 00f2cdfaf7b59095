/*
 * Shows the saved biometric login registrations as a single-choice list of checkboxes and reacts
 * to login results. onCreate merges the personal and corporate registration maps and subscribes
 * the fragment to a LoginController. onViewCreated builds one row per entry, and
 * selectRegistration keeps the current choice in selectedCheckBox. update either hands RESULT_OK
 * back to the host activity or turns the error code into a message, a dialog or the removal of the
 * selected registration. dismiss removes the fragment and then notifies dismisser.
 */
package jp.co.velsalio.tcarapps.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import java.util.LinkedHashMap
import java.util.Observable
import java.util.Observer
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import net.arnx.jsonic.JSON
import unnamed.BiometricRegistration
import unnamed.BiometricLoginBinding
import unnamed.Dismisser
import unnamed.DispatchingAdapter
import unnamed.ItemCheckBinding
import unnamed.LoginController
import unnamed.LoginManager

class BiometricLoginFragment : CommonBaseFragment(), Observer {

    /**
     * Notified after the fragment removes itself; assigning another Dismisser changes what happens
     * on close.
     */
    var dismisser: Dismisser = DispatchingAdapter(8)

    lateinit var binding: BiometricLoginBinding
    lateinit var loginObservable: LoginController

    /**
     * Combined registrations keyed by the label shown on each row; because it is a LinkedHashMap,
     * personal keys are listed first, then corporate keys not already present.
     */
    var registrations: LinkedHashMap<String, BiometricRegistration>? = null

    var selectedCheckBox: CheckBox? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // putAll writes the corporate entries into the personal map, so a key present in both ends
        // up holding the corporate registration.
        registrations = getCommon().let {
            val personal = it.getBioRegistrations(false)
            val corp = it.getBioRegistrations(true)
            personal.putAll(corp)
            personal
        }

        loginObservable = LoginController(LoginManager())
        // The fragment has to be registered before a login runs, or update never receives the
        // result.
        loginObservable.addObserver(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BiometricLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.findViewById<Button>(R.id.closeButton).setOnClickListener { dismiss() }
        binding.root.findViewById<TextView>(R.id.nokoriText).setText(R.string.fmt_left_fp)

        registrations?.let {
            it.forEach { (corp, registration) ->
                val itemBinding = ItemCheckBinding.inflate(
                    getCommonActivity().layoutInflater,
                    null,
                    false
                )
                itemBinding.text = corp
                itemBinding.item = registration
                itemBinding.secondaryClickListener = View.OnClickListener { dismiss() }
                itemBinding.clickListener = View.OnClickListener { selectRegistration(it) }
                binding.itemContainer.addView(itemBinding.root)

                // Here it is the whole map, not the entry: when exactly one registration exists,
                // its box is checked and stored as the selection so the user need not tap it.
                if (it.size == 1) {
                    selectedCheckBox = itemBinding.checkBox.apply { isChecked = true }
                }
            }
        }

        binding.setFragment(this)
        binding.linkText.apply {
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * 画面を閉じる
     */
    fun dismiss() {
        // commit is asynchronous, so the fragment may not be removed yet when dismisser is
        // notified.
        parentFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .remove(this)
            .commit()

        dismisser.onDismiss()
    }

    /**
     * Makes the checkboxes behave like radio buttons: the tapped box is forced checked, so a
     * second tap cannot clear it, and the previous box is unchecked. Example: with A selected,
     * tapping B checks B, unchecks A and stores B; tapping B again only rechecks it and returns
     * early.
     */
    @Synchronized
    fun selectRegistration(view: View) {
        (view as CheckBox).isChecked = true

        if (view === selectedCheckBox) return

        selectedCheckBox?.apply { isChecked = false }
        selectedCheckBox = view
    }

    override fun update(o: Observable?, arg: Any?) {
        // Only LoginResult values are expected as arg; any other type makes this cast throw.
        arg as LoginManager.LoginResult
        if (arg.success) {
            getCommonActivity().setResult(Activity.RESULT_OK, Intent().putExtra("loginSuccess", true))
            // The result is set before back navigation runs, so the launching activity can read
            // loginSuccess as true.
            getCommonActivity().onBackPressedDispatcher.onBackPressed()
        } else {
            when (arg.errorCode) {
                "E005", "E019" -> CommonBaseActivity.showErrorMessage(getCommonActivity(), getString(R.string.cherror64))
                "E020" -> {
                    val listener = DialogInterface.OnClickListener { _, _ ->
                        val intent = Intent(activity, PaySettingRegListActivity::class.java)
                        startActivity(intent)
                    }

                    getCommonActivity().showSimpleDialog(
                        getString(R.string.cherror82),
                        getString(R.string.cherror53),
                        getString(R.string.cherror2),
                        listener
                    )
                }
                "E026" -> {
                    val errorText = getString(R.string.cherror29)
                    showError(errorText)
                }
                "E030" -> {
                    // Expects a selected checkbox whose tag holds the registration key; with no
                    // selection, the cast of null to String throws.
                    val identKey = selectedCheckBox?.tag as String
                    val session = getCommon()
                    // The key is looked up in the corporate map to choose which stored map and
                    // which preference key to rewrite.
                    val isCorp = getCommon().getBioRegistrations(true).containsKey(identKey)

                    // 登録していた情報を削除する
                    session.getBioRegistrations(isCorp).apply {
                        remove(identKey)
                        // The reduced map is saved back as JSON under the matching preference key,
                        // so the stored list no longer contains this registration.
                        session.putPref(
                            if (isCorp) "KEY_BIO_REGIST_INFO_CORP" else "KEY_BIO_REGIST_INFO",
                            JSON.encode(this)
                        )
                    }

                    // The dialog's button closes this screen through dismiss.
                    getCommonActivity().showSimpleDialog(
                        getString(R.string.cherror123),
                        getString(R.string.cherror78),
                        getString(R.string.cherror2),
                        DialogInterface.OnClickListener { _, _ -> dismiss() }
                    )
                }
                else -> getCommonActivity().handleErrorResponse(arg.errorCode)
            }
        }
    }

    /**
     * Shows the message inline in the error area instead of in a dialog; update uses it for E026.
     */
    fun showError(errorText: String) {
        binding.errorText.text = errorText
        binding.errorLayout.visibility = View.VISIBLE
    }

}
