/*
 * Gives fragments common helpers. These are an AccountStore and the host activity set in onCreate,
 * a lazily built biometric helper, a reusable progress dialog, soft keyboard control and centered
 * short toasts. onCreate must run before any helper is used, because common and commonActivity are
 * lateinit. The host activity must be a CommonBaseActivity.
 */
package jp.co.velsalio.tcpquickapps.common

import android.app.ProgressDialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import jp.co.velsalio.tcpquickapps.R

open class CommonBaseFragment : Fragment() {
    lateinit var common: AccountStore
    lateinit var commonActivity: CommonBaseActivity

    private var progressDialog: ProgressDialog? = null

    /**
     * The lazy initializer reads commonActivity, so first access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    protected val helper: BiometricPromptHelper by lazy { BiometricPromptHelper(commonActivity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        common = AccountStore(requireActivity())
        // The cast fails if the fragment is attached to any other activity type.
        commonActivity = requireActivity() as CommonBaseActivity
    }

    /**
     * プログレスダイアログを表示する。
     *
     * @param message
     */
    fun showProgressDialog(message: String = getString(R.string.progress_dialog_message_connecting)) {
        // The message only takes effect on the first call. Later calls re-show the stored dialog
        // with its original text, because show() returns a non-null Unit and the run block is
        // skipped.
        progressDialog?.show() ?: run {
            progressDialog = commonActivity.createProgressDialog(message)
        }
    }

    /**
     * プログレスダイアログを閉じる。
     */
    fun dismissProgressDialog() {
        // The reference is kept after dismissal so the next showProgressDialog reuses the same
        // dialog. Nothing happens if no dialog was created or it is already hidden.
        progressDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * キーボードを開く。
     *
     * @param view
     */
    fun showKeyboard(view: View?) {
        val inputMethodManager = ContextCompat.getSystemService(commonActivity, InputMethodManager::class.java)
        // Focus is requested first so that the view becomes the input target before the keyboard
        // is asked for.
        view?.requestFocus()
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * キーボードを閉じる。
     *
     * @param view
     */
    fun hideKeyboard(view: View?) {
        val inputMethodManager = ContextCompat.getSystemService(commonActivity, InputMethodManager::class.java)
        // A null view gives a null window token.
        inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
        view?.clearFocus()
    }

    /**
     * Toastメッセージ
     *
     * @param message
     */
    fun showToast(message: String) {
        val toast = Toast.makeText(commonActivity, message, Toast.LENGTH_SHORT)
        // The toast is centered on screen with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
