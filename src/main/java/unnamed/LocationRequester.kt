/*
 * Checks location settings and permissions for one activity, then reads a location through the
 * fused location provider. requestLocation either passes the last known location to its callback
 * or shows an error dialog and calls onFail. The dialog's positive button calls
 * showLocationEnablingPage, which re-checks isLocationAvailable to pick which settings screen to
 * open. requestCurrentLocation shares the same lazily built client.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import jp.co.velsalio.tcarapps.R

class LocationRequester(private val activity: Activity) {

    /**
     * Lazy, so the client is created on first use rather than when the requester is built.
     */
    private val fusedClient by lazy { LocationServices.getFusedLocationProviderClient(activity) }
    private val cancellationSource = CancellationTokenSource()

    @SuppressLint("MissingPermission")
    fun requestLocation(callback: (Location) -> Unit, onFail: (() -> Any?)?) {
        // This branch runs when neither GPS nor network is enabled, or when fine permission is
        // missing.
        if (!isLocationAvailable() ||
            !CommonBindingUtils.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {

            // Reaching here with providers on means fine permission is missing, so coarse-only
            // access gets the detailed message; location off or no permission at all gets the
            // general one.
            if (isLocationAvailable() &&
                CommonBindingUtils.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                showErrorDialog(R.string.cannot_get_location_detail)
            } else {
                showErrorDialog(R.string.cannot_get_location)
            }
            // show() does not block, so onFail runs right away, before the user answers the
            // dialog.
            onFail?.invoke()
        } else {
            // Uses the last known location; a failed task or a missing location shows the detailed
            // dialog, then calls onFail.
            fusedClient.lastLocation.addOnCompleteListener {
                // A task can succeed with a null result when no last location is cached, so both
                // checks are needed.
                if (it.isSuccessful && it.result != null) {
                    callback(it.result)
                    return@addOnCompleteListener
                }
                showErrorDialog(R.string.cannot_get_location_detail)
                onFail?.invoke()
            }
        }
    }

    /**
     * True if either provider is enabled; permissions are not checked here.
     */
    fun isLocationAvailable(): Boolean {
        val locationService = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationService.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationService.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun showErrorDialog(messageCode: Int) {
        val alertDialog = AlertDialog.Builder(activity).apply {
            setMessage(messageCode)
            setPositiveButton(R.string.set_location_info) { _, _ ->
                showLocationEnablingPage()
            }
            setNegativeButton(R.string.cancel, null)
            // Back press and outside taps do not close the dialog, so the user must pick a button.
            setCancelable(false)
        }
        alertDialog.show()
    }

    /**
     * Opens the device's location settings when location is off, otherwise this app's settings page
     * (where the location permission is granted).
     */
    private fun showLocationEnablingPage() {
        val intent = if (!isLocationAvailable()) {
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        }
        activity.startActivity(intent)
    }

    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        // Asks for one high-accuracy fix, bounded to 30,000 ms.
        val currentLocationRequest = CurrentLocationRequest.Builder()
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .setDurationMillis(30000L)
            .build()
        fusedClient.getCurrentLocation(currentLocationRequest, cancellationSource.token)
            .addOnCompleteListener {}
    }
}
