/*
 * A function object that yields either the fragment's view model or its host activity, depending
 * on the compositeDisposable value.
 */
package unnamed

import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarActivity
import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarFragment

class UsingCarProvider(
    val fragment: UsingCarFragment,
    private val compositeDisposable: Int
) : () -> Any? {

    // The selector decides which value this provider yields
    override fun invoke(): Any? = when (compositeDisposable) {
        // Any nonzero value yields the host activity, and the cast fails if that activity is not a
        // UsingCarActivity.
        0 -> fragment.viewModel
        else -> fragment.activity as UsingCarActivity
    }
}
