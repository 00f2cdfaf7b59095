/*
 * After a 10 ms delay, resets the fragment's view, clears its busy and pending flags, and sets
 * isCancelling to true.
 */
package unnamed

import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarFragment
import kotlinx.coroutines.delay

internal suspend fun usingCarSuccessDelayCoroutine(fragment: UsingCarFragment) {
    delay(10)
    fragment.resetView()
    fragment.isBusy = false
    fragment.isActionPending = false
    fragment.viewModel.isCancelling.value = true
}
