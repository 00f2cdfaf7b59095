package unnamed

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import java.util.Calendar
import java.util.Date
import jp.co.velsalio.tcarapps.carControl.endUsing.EndUsingFragment
import jp.co.velsalio.tcarapps.carControl.lostItem.LostItemFragment
import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarFragment
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import jp.co.velsalio.tcarapps.map.MapBaseActivity
import jp.co.velsalio.tcarapps.map.MapBaseFragment
import jp.co.velsalio.tcarapps.map.MapHeaderAreaFragment
import jp.co.velsalio.tcarapps.map.MapViewModel
import jp.co.velsalio.tcarapps.reserve.list.ReserveInfoListActivity
import jp.co.velsalio.tcarapps.reserve.preMessage.PreMessageActivity
import jp.co.velsalio.tcarapps.reserve.preMessage.PreMessageFragment
import jp.co.velsalio.tcarapps.selectCondition.SelectConditionFragment

/**
 * Shared no-argument function; [wrappedFunctionIndex] selects what is done with [f].
 */
class DispatchingFunction(val f: Any?, val wrappedFunctionIndex: Int) : () -> Any? {

    /**
     * Each case casts f to a fixed type. A wrong type throws ClassCastException.
     */
    override fun invoke(): Any? = when (wrappedFunctionIndex) {
        // Only the indexes that the app constructs or that act on app classes are here; the
        // library ones (Braze) are gone.
        // Returns a new LocationRequester built on the fragment's base activity.
        12 -> {
            val activity: CommonBaseActivity = (f as CommonBaseFragment).getCommonActivity()
            LocationRequester(activity)
        }
        // Hides the progress indicator and clears the fragment's request flag so the fragment
        // accepts another request.
        14 -> {
            val fragment = f as EndUsingFragment
            fragment.dismissProgress()
            fragment.processing = false
            Unit
        }
        15 -> {
            val fragment = f as LostItemFragment
            fragment.dismissProgress()
            fragment.unlocking = false
            Unit
        }
        // The Intent is built from the application context, and the activity is used only to start
        // it.
        16 -> {
            val activity = f as MapBaseActivity
            val application: Application = activity.application
            activity.startActivity(Intent(application, ReserveInfoListActivity::class.java))
            Unit
        }
        // Does nothing until the map is ready. Without a selected date the search date stays
        // unchanged.
        17 -> {
            val fragment = f as MapBaseFragment
            if (!fragment.isMapReady) {
                Unit
            } else {
                val date: Date? = fragment.viewModel.getSelectedDate()
                if (date != null) {
                    val mapViewModel: MapViewModel = fragment.viewModel
                    // Copies the selected Date into a Calendar because updateSearchDate takes a
                    // Calendar.
                    val instance = Calendar.getInstance()
                    instance.time = date
                    mapViewModel.updateSearchDate(instance)
                }
                Unit
            }
        }
        // Collapses the header by setting isExpanded to false.
        18 -> {
            (f as MapHeaderAreaFragment).viewModel.isExpanded.setValue(false)
            Unit
        }
        19 -> {
            (f as MapViewModel).reload(true)
            Unit
        }
        // Throws if the fragment has no activity or if its activity is not a PreMessageActivity.
        20 -> {
            val activity: FragmentActivity? = (f as PreMessageFragment).getActivity()
            activity as PreMessageActivity
        }
        // Returns the view model itself, not Unit.
        21 -> (f as SelectConditionFragment).viewModel
        // Like 14 and 15, this also clears isActionPending, so no request or pending-action state
        // is left after progress is hidden.
        24 -> {
            val fragment = f as UsingCarFragment
            fragment.dismissProgress()
            fragment.isBusy = false
            fragment.isActionPending = false
            Unit
        }
        else -> throw IllegalArgumentException("DispatchingFunction index $wrappedFunctionIndex")
    }
}
