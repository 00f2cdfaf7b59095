/*
 * Hands createViewModelLazy the hosting activity's default factory, looked up on each invoke;
 * requireActivity throws if the fragment is not attached then.
 */
package jp.co.velsalio.tcpquickapps.reserve.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    private val viewModelFactory: ViewModelProvider.Factory
        get() {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }

    override fun invoke(): ViewModelProvider.Factory {
        return viewModelFactory
    }
}
