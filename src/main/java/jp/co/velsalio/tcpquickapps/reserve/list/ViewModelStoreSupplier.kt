/*
 * Hands createViewModelLazy the hosting activity's ViewModelStore, which places the view model in
 * the activity's scope; it needs an attached fragment when invoked.
 */
package jp.co.velsalio.tcpquickapps.reserve.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    private val ownerViewModelStore: ViewModelStore
        get() {
            return fragment.requireActivity().viewModelStore
        }

    override fun invoke(): ViewModelStore {
        return ownerViewModelStore
    }
}
