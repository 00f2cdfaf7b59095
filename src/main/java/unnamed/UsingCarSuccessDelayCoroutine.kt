package unnamed

import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarFragment
import kotlinx.coroutines.delay

internal suspend fun usingCarSuccessDelayCoroutine(fragment: UsingCarFragment) {
    // Waits 10 ms, then refreshes views before marking the info loaded.
    delay(10)
    fragment.updateViews()
    fragment.isRequesting = false
    fragment.isUpdating = false
    fragment.getViewModel().isUsingCarInfoLoaded.value = true
}
