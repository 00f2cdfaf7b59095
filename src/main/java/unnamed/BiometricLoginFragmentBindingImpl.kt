/*
 * Binds the biometric login layout to a BiometricLoginFragment and routes its three buttons to
 * that fragment. mapBindings fills an 11-slot view array, which the private constructor hands to
 * BiometricLoginBinding. Dirty bits in dirtyFlags are set by invalidateAll and setFragment, then
 * read and cleared by executeBindings under a lock, and they decide what a rebind does. Each
 * button gets a ClickDispatcher carrying an id, and handleClick switches on that id, reading the
 * fragment only when a button is pressed.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import jp.co.velsalio.tcarapps.login.BiometricLoginFragment

class BiometricLoginFragmentBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any>
) : BiometricLoginBinding(
    bindingComponent,
    root,
    bindings[2] as Button,
    bindings[10] as LinearLayout,
    bindings[4] as Button,
    bindings[7] as ConstraintLayout,
    bindings[3] as TextView,
    bindings[9] as TextView,
    bindings[8] as TextView,
), ClickDispatcher.ClickHandler {

    /**
     * Public entry point: it maps the view tree, then marks everything dirty so the first
     * executeBindings attaches the click listeners.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIdIndex)
    ) {
        invalidateAll()
    }

    init {
        backButton.tag = null
        cancelButton.tag = null
        okButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        (bindings[1] as ConstraintLayout).tag = null
        setRootTag(root)
    }

    /**
     * These numbers are the ids that handleClick receives: executeBindings gives 1 to back, 2 to
     * OK and 3 to cancel.
     */
    val clickHandlerTwo = ClickDispatcher(this, 2)
    val clickHandlerThree = ClickDispatcher(this, 3)
    val clickHandlerOne = ClickDispatcher(this, 1)

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending fragment bit is dropped and bit 2 alone
            // drives listener setup.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * This sets bit 1, but executeBindings acts only on bit 2, so a new fragment never re-wires
     * listeners; handleClick picks up the fragment at click time.
     */
    override fun setFragment(fragment: BiometricLoginFragment?) {
        this.fragment = fragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // 11 is the only variable id this binding accepts; any other id returns false to signal
        // that it was not handled.
        if (11 != variableId) {
            return false
        }
        setFragment(value as BiometricLoginFragment?)
        return true
    }

    override fun executeBindings() {
        var flags: Long
        // The flags are copied and cleared together, so a change made during binding leaves a
        // fresh bit for the next pass. For example, flags 2 wires the buttons, while flags 1 gives
        // 1 and 2 = 0, so nothing runs.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        if (flags and 2L != 0L) {
            backButton.setOnClickListener(clickHandlerOne)
            cancelButton.setOnClickListener(clickHandlerThree)
            okButton.setOnClickListener(clickHandlerTwo)
        }
    }

    override fun handleClick(editFlags: Int) {
        when (editFlags) {
            // OK shows a fixed error message through the fragment's activity; nothing happens if
            // the fragment or its activity is null.
            2 -> fragment?.getCommonActivity()?.let { CommonBaseActivity.showErrorMessage(it, okButton.resources.getString(R.string.error_contactqa)) }
            3 -> fragment?.dismiss()
            1 -> {
                // Back hides the error and starts login authentication for the selected checkbox;
                // with no checkbox selected, the fragment shows a no-support message instead.
                fragment?.let { loginFragment ->
                    loginFragment.selectedCheckBox?.let { checkboxInfo ->
                        loginFragment.binding.errorLayout.visibility = View.GONE
                        // The checkbox tag must be a String; any other type throws
                        // ClassCastException here.
                        val tag = checkboxInfo.tag as String
                        loginFragment.getCommonActivity().startBiometricAuth(
                            CommonBaseActivity.AuthMode.LOGIN,
                            tag,
                            CompositeCallback(loginFragment, tag),
                            MultiCallback(loginFragment, 0),
                            loginFragment
                        )
                    } ?: loginFragment.showError(loginFragment.getString(R.string.error_no_support_biometricinfo))
                }
            }
            else -> {}
        }
    }

    companion object {
        val viewIdIndex: SparseIntArray = SparseIntArray().apply {
            put(R.id.sub_view, 5)
            put(R.id.toolBar, 6)
            put(R.id.cancelButton, 7)
            put(R.id.recyclerView, 8)
            put(R.id.privacy_text, 9)
            put(R.id.backButton, 10)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    private var dirtyFlags: Long = -1
}
