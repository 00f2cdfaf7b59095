/*
 * Serves three unrelated callbacks from two untyped slots, with each method casting first and
 * second to the types its caller stored. onResult shows a blocking progress dialog and sends a
 * fresh login request built from stored credentials. onCameraIdle records the map's view in the
 * fragment's view model and preferences and clears a station selection that has moved out of
 * sight. onDismiss starts biometric registration again.
 */
package unnamed;

import android.app.ProgressDialog;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.Iterator;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.map.MapAreaFragment;
import jp.co.velsalio.tcarapps.map.MapViewModel;
import jp.co.velsalio.tcarapps.setting.RegistBioAuthDeviceFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.LoginInDto;
import kotlin.jvm.internal.Intrinsics;

/**
 * One pair of objects for three callbacks, each used by one caller: the password re-login after a
 * web login check (activity, AuthInfo), the map's camera idle (map, MapAreaFragment) and the
 * biometric registration (fragment, mode). tag is kept from the constructor.
 */
public final class MultiCallback2 implements CommonBaseActivity.PasswordCallback, GoogleMap.OnCameraIdleListener, Dismisser {
    /**
     * Cast per method: CommonBaseActivity in onResult, GoogleMap in onCameraIdle,
     * RegistBioAuthDeviceFragment in onDismiss; an object of another type throws
     * ClassCastException when that method runs.
     */
    public final Object first;
    /**
     * Cast to AuthInfo, MapAreaFragment or RegistMode, matching the method that reads first.
     */
    public final Object second;
    public final int tag;

    public MultiCallback2(int i, Object obj, Object obj2) {
        this.tag = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Requests registration again with the stored mode, null as the second argument and true as
     * the third.
     */
    @Override // unnamed.Dismisser
    public void onDismiss() {
        ((RegistBioAuthDeviceFragment) this.first).requestRegistration((RegistBioAuthDeviceFragment.RegistMode) this.second, null, true);
    }

    /**
     * Runs after password entry: the entered password and biometric flag join the stored card id
     * and phone id in a new login request.
     */
    @Override // jp.co.velsalio.tcarapps.common.CommonBaseActivity.PasswordCallback
    public void onResult(String password, boolean biometricLogin) {
        boolean loginChecked = CommonBaseActivity.finishOnCreate;
        CommonBaseActivity commonBaseActivity = (CommonBaseActivity) this.first;
        String message = commonBaseActivity.getString(R.string.relogin_progress);
        ProgressDialog dialog = new ProgressDialog(commonBaseActivity);
        // Style 0 is the spinner style; with setCancelable(false) the dialog cannot be dismissed
        // with back while the request runs.
        dialog.setProgressStyle(0);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        // Registered on the activity through setProgressDialog; this method never closes the
        // dialog itself.
        commonBaseActivity.setProgressDialog(dialog);
        LoginInDto loginInDto = new LoginInDto();
        CommonBaseActivity.AuthInfo authInfo = (CommonBaseActivity.AuthInfo) this.second;
        loginInDto.setIcCardId(authInfo.icCardId);
        loginInDto.setPass(password);
        loginInDto.setSmartPhoneId(authInfo.smartPhoneId);
        loginInDto.setBiometricAuthLoginFlg(biometricLogin);
        // The app version is a fixed string sent with every re-login request.
        loginInDto.setAppVersionNo("2.13.21");
        // The response goes to a LoginResponseListener built with the activity twice, 0 and the
        // same AuthInfo.
        LoginResponseListener listener = new LoginResponseListener(commonBaseActivity, commonBaseActivity, 0, authInfo);
        commonBaseActivity.getRequestQueue().startLogin(loginInDto, listener);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
    public void onCameraIdle() {
        // The four corners come from the map given at construction, while the visibility test
        // below uses the fragment's own googleMap field.
        GoogleMap googleMap = (GoogleMap) this.first;
        VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();
        Intrinsics.checkNotNullExpressionValue(visibleRegion, "getVisibleRegion(...)");
        final MapAreaFragment mapAreaFragment = (MapAreaFragment) this.second;
        mapAreaFragment.getViewModel().farLeft = visibleRegion.farLeft;
        mapAreaFragment.getViewModel().farRight = visibleRegion.farRight;
        mapAreaFragment.getViewModel().nearLeft = visibleRegion.nearLeft;
        mapAreaFragment.getViewModel().nearRight = visibleRegion.nearRight;
        LatLng latLng = googleMap.getCameraPosition().target;
        Intrinsics.checkNotNullExpressionValue(latLng, "target");
        // Latitude and longitude are stored as strings and zoom as its float value under
        // pref_common, so each idle overwrites the last saved camera.
        mapAreaFragment.getCommon().putPref("pref_common", "LAT", String.valueOf(latLng.latitude));
        mapAreaFragment.getCommon().putPref("pref_common", "LON", String.valueOf(latLng.longitude));
        mapAreaFragment.getCommon().putPref("pref_common", "ZOOM", googleMap.getCameraPosition().zoom);
        // Only the first idle after setup sets refreshRequired here; clearing mapInitialized makes
        // later idles skip this step.
        if (mapAreaFragment.mapInitialized) {
            mapAreaFragment.mapInitialized = false;
            mapAreaFragment.getViewModel().refreshRequired = true;
        }
        Boolean value = mapAreaFragment.getViewModel().keepSelection.getValue();
        Boolean bool = Boolean.FALSE;
        boolean visible = false;
        // areEqual against FALSE means a null keepSelection skips the whole check, just like TRUE.
        if (Intrinsics.areEqual(value, bool)) {
            if (mapAreaFragment.getViewModel().hasSelection()) {
                // find the marker of the selected station
                Iterator it = mapAreaFragment.stationMarkers.iterator();
                Object obj;
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (((StationMarker) obj).station.getStationCd().equals(mapAreaFragment.getViewModel().selectedStationCd.getValue())) {
                        break;
                    }
                }
                StationMarker stationMarker = (StationMarker) obj;
                if (stationMarker != null) {
                    Marker marker = stationMarker.marker;
                    if (marker != null) {
                        LatLng position = marker.getPosition();
                        if (position != null) {
                            GoogleMap fragmentMap = mapAreaFragment.googleMap;
                            if (fragmentMap != null) {
                                Projection projection = fragmentMap.getProjection();
                                if (projection != null) {
                                    VisibleRegion currentRegion = projection.getVisibleRegion();
                                    if (currentRegion != null) {
                                        LatLngBounds latLngBounds = currentRegion.latLngBounds;
                                        if (latLngBounds != null) {
                                            // Any null along the chain, from a missing marker to
                                            // missing bounds, leaves visible false and clears the
                                            // selection below. A marker whose position lies inside
                                            // the bounds gives true and keeps it.
                                            visible = latLngBounds.contains(position);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // With no selection there is nothing to clear, so the check counts as visible.
                visible = true;
            }
            if (!visible) {
                MapViewModel viewModel = mapAreaFragment.getViewModel();
                // Both the selected code and the station are cleared before markers are refreshed
                // with true.
                viewModel.selectedStationCd.setValue(null);
                viewModel.selectedStation.setValue(null);
                mapAreaFragment.getViewModel().refreshMarkers(true);
                mapAreaFragment.getViewModel().refreshRequired = true;
            }
        }
        // Runs after every idle, whatever happened to the selection.
        mapAreaFragment.getViewModel().cameraTarget.setValue(latLng);
    }
}
