/*
 * Base fragment for fragments hosted in a CommonBaseActivity. onCreate creates a ReservationPrefs
 * and stores the host activity. Subclasses get them, a lazily built LocationRequester, one
 * reusable progress dialog and helpers for the phone dialog, web login and the keyboard.
 * getCommon, getCommonActivity and every helper that uses them throw until onCreate has run,
 * because both fields are lateinit. onCreate itself throws if the host is not a
 * CommonBaseActivity.
 */
package jp.co.velsalio.tcarapps.common

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import jp.co.velsalio.tcarapps.R
import unnamed.LocationRequester
import unnamed.ReservationPrefs

open class CommonBaseFragment : Fragment() {

    private lateinit var common: ReservationPrefs
    /**
     * The requester is built on the first getHelper call, not at construction, because
     * requireActivity throws while the fragment is not attached.
     */
    private val lazyHelper: Lazy<LocationRequester> = lazy {
        LocationRequester(requireActivity())
    }
    private lateinit var commonActivity: CommonBaseActivity
    /**
     * This single dialog is created by showProgress and then reused, so the fragment never has two
     * spinners at once.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        common = ReservationPrefs(requireActivity())
        commonActivity = requireActivity() as CommonBaseActivity
    }

    fun getCommon(): ReservationPrefs = common

    fun getHelper(): LocationRequester = lazyHelper.value

    fun getCommonActivity(): CommonBaseActivity = commonActivity

    companion object {
        /**
         * The first call creates, configures and shows the dialog and stores it in the fragment.
         * Later calls only show that same instance again, so the message is fixed at creation. The
         * dialog is not cancelable, so it stays on screen until dismissProgress hides it.
         */
        @JvmStatic
        fun showProgress(fragment: CommonBaseFragment) {
            val stringRes = fragment.getString(R.string.progress_default_message)
            var dialog: ProgressDialog? = fragment.progressDialog
            if (dialog == null) {
                dialog = ProgressDialog(fragment.getCommonActivity()).apply {
                    setProgressStyle(ProgressDialog.STYLE_SPINNER)
                    setMessage(stringRes)
                    setCancelable(false)
                    show()
                }
                fragment.progressDialog = dialog
            } else {
                dialog.show()
            }
        }
    }

    /**
     * This does nothing if showProgress was never called or the dialog is already hidden. The
     * instance is kept so that showProgress can reuse it.
     */
    fun dismissProgress() {
        val dialog = progressDialog
        if (dialog != null) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    fun openUrl(url: String) {
        commonActivity.startWebLogin(this, url)
    }

    /**
     * Asks whether to call the service centre at tel; OK opens the dialer with the number.
     */
    fun showServiceTelDialog(tel: String?) {
        CommonBaseActivity.showConfirmDialog(
            commonActivity,
            getString(R.string.service_tel_confirm, tel),
            { _, _ -> commonActivity.callPhone(tel) },
            null
        )
    }

    /**
     * hide keyboard
     */
    fun hideKeyboard(view: View?) {
        // If the InputMethodManager is unavailable, the keyboard is left open, but focus is still
        // cleared. A null view passes a null window token.
        ContextCompat.getSystemService(getCommonActivity(), InputMethodManager::class.java)?.let { inputMethodManager ->
            inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
        }
        view?.clearFocus()
    }
}
