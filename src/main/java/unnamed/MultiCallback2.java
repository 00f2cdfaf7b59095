package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Trace;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.map.MapAreaFragment;
import jp.co.velsalio.tcarapps.map.MapViewModel;
import jp.co.velsalio.tcarapps.setting.RegistBioAuthDeviceFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.LoginInDto;
import kotlin.jvm.internal.Intrinsics;

/**
 * tag selects the behaviour. Each interface method only handles the tags meant for it, and any
 * other tag falls to that method's default branch.
 */
public final class MultiCallback2 implements CommonBaseActivity.ReLoginListener, Consumer, Continuation, OnApplyWindowInsetsListener, GoogleMap.OnCameraIdleListener, Dismisser, TransactionRunner.Block {
    public final Object first;
    public final Object second;
    public final int tag;

    public MultiCallback2(int i, Object obj, Object obj2) {
        this.tag = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // unnamed.TransactionRunner.Block
    public Object run() {
        switch (this.tag) {
            case 8:
                // Tag 8 loads a batch for the given container, and tag 9 marks the given events as
                // sent.
                return ((EventUploader) this.first).eventStore.loadBatch((ManagedContainerInternal) this.second);
            case 9:
                ((EventUploader) this.first).eventStore.recordSuccess((Iterable) this.second);
                return null;
            default:
                EventUploader uploader = (EventUploader) this.first;
                ResultItem.Reason reason = ResultItem.Reason.INVALID_PAYLOD;
                uploader.getClass();
                // Each map entry holds a log source name and a count of dropped events. All of
                // them are recorded with the same reason. Keys must be Strings and values
                // Integers, or the casts throw.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    uploader.healthMetricsStore.recordLogEventDropped(((Integer) entry.getValue()).intValue(), reason, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override // unnamed.Consumer
    public Object apply(ComponentContainer container) {
        String sectionName = (String) this.first;
        Component component = (Component) this.second;
        // finally makes sure every beginSection gets its endSection, even when the factory throws.
        try {
            Trace.beginSection(sectionName);
            return component.factory.apply(container);
        } finally {
            Trace.endSection();
        }
    }

    @Override // unnamed.Dismisser
    public void dismiss() {
        ((RegistBioAuthDeviceFragment) this.first).updateState((RegistBioAuthDeviceFragment.AuthState) this.second, null, true);
    }

    @Override // jp.co.velsalio.tcarapps.common.CommonBaseActivity.ReLoginListener
    public void onCredentialsEntered(String password, boolean biometricLogin) {
        boolean loginChecked = CommonBaseActivity.loginChecked;
        CommonBaseActivity commonBaseActivity = (CommonBaseActivity) this.first;
        String message = commonBaseActivity.getString(2131755525);
        // Style 0 is the spinner. Not cancelable, so the user cannot leave while the login request
        // is running.
        ProgressDialog dialog = new ProgressDialog(commonBaseActivity);
        dialog.setProgressStyle(0);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        // Stored on the activity, replacing any earlier dialog reference.
        commonBaseActivity.progressDialog = dialog;
        LoginInDto loginInDto = new LoginInDto();
        CommonBaseActivity.AuthInfo authInfo = (CommonBaseActivity.AuthInfo) this.second;
        // Card id and phone id come from the saved auth info. Only the password and the biometric
        // flag come from this call.
        loginInDto.setIcCardId(authInfo.icCardId);
        loginInDto.setPass(password);
        loginInDto.setSmartPhoneId(authInfo.smartPhoneId);
        loginInDto.setBiometricAuthLoginFlg(biometricLogin);
        loginInDto.setAppVersionNo("2.13.21");
        LoginResponseListener listener = new LoginResponseListener(commonBaseActivity, commonBaseActivity, 0, authInfo);
        commonBaseActivity.apiClient.login(loginInDto, listener);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return DefaultInAppMessageViewWrapper.m((DefaultInAppMessageViewWrapper) this.first, (View) this.second, view, windowInsetsCompat);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
    public void onCameraIdle() {
        GoogleMap googleMap = (GoogleMap) this.first;
        VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();
        Intrinsics.checkNotNullExpressionValue(visibleRegion, "getVisibleRegion(...)");
        final MapAreaFragment mapAreaFragment = (MapAreaFragment) this.second;
        // The four corners of what is on screen are kept in the view model.
        mapAreaFragment.getViewModel().farLeft = visibleRegion.farLeft;
        mapAreaFragment.getViewModel().farRight = visibleRegion.farRight;
        mapAreaFragment.getViewModel().nearLeft = visibleRegion.nearLeft;
        mapAreaFragment.getViewModel().nearRight = visibleRegion.nearRight;
        LatLng latLng = googleMap.getCameraPosition().target;
        Intrinsics.checkNotNullExpressionValue(latLng, "target");
        // Latitude and longitude are saved as strings. Zoom is passed as a float, which uses
        // another putValue overload.
        mapAreaFragment.getPreferences().putValue("pref_common", "LAT", String.valueOf(latLng.latitude));
        mapAreaFragment.getPreferences().putValue("pref_common", "LON", String.valueOf(latLng.longitude));
        mapAreaFragment.getPreferences().putValue("pref_common", "ZOOM", googleMap.getCameraPosition().zoom);
        // Only the first idle after the map is set up forces a refresh, then the flag is cleared.
        if (mapAreaFragment.mapInitialized) {
            mapAreaFragment.mapInitialized = false;
            mapAreaFragment.getViewModel().refreshRequired = true;
        }
        Boolean value = mapAreaFragment.getViewModel().keepSelection.getValue();
        Boolean bool = Boolean.FALSE;
        boolean visible = false;
        // Runs only when keepSelection is exactly FALSE; null or TRUE keeps the selection as it
        // is.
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
                // If the marker is missing, or any step down to the bounds is null, visible stays
                // false and the selection is cleared.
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
                                            visible = latLngBounds.contains(position);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // With nothing selected there is nothing to clear.
                visible = true;
            }
            if (!visible) {
                MapViewModel viewModel = mapAreaFragment.getViewModel();
                viewModel.selectedStationCd.setValue(null);
                viewModel.selectedStation.setValue(null);
                mapAreaFragment.getViewModel().refreshMarkers(true);
                mapAreaFragment.getViewModel().refreshRequired = true;
            }
        }
        // The camera target is published on every idle, whatever happened to the selection.
        mapAreaFragment.getViewModel().cameraTarget.setValue(latLng);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        switch (this.tag) {
            case 2:
                com.google.firebase.remoteconfig.internal.a handler = (com.google.firebase.remoteconfig.internal.a) this.first;
                Date date = (Date) this.second;
                handler.getClass();
                // Fetch outcome is stored as a status: -1 with the fetch time on success, 2 when
                // throttled, 1 for any other error. A failure without an exception writes nothing.
                if (task.isSuccessful()) {
                    com.google.firebase.remoteconfig.internal.b metadata = handler.h;
                    // Writes are serialized on the metadata lock.
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    if (exception != null) {
                        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                            com.google.firebase.remoteconfig.internal.b metadata = handler.h;
                            synchronized (metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            com.google.firebase.remoteconfig.internal.b metadata = handler.h;
                            synchronized (metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                return task;
            case 4:
                // Only on Android O and later with a result of 402 is the intent dispatched again
                // and that new task returned. Otherwise the original task passes through.
                return PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402 ? IntentDispatcher.dispatch((Context) this.first, (Intent) this.second).continueWith(new TaskExecutor(1), new DispatchingAdapter(20)) : task;
            default:
                RequestCache cache = (RequestCache) this.first;
                String key = (String) this.second;
                // The finished request's entry is removed from pending, whether it succeeded or
                // failed. The task itself is returned unchanged.
                synchronized (cache) {
                    cache.pending.remove(key);
                }
                return task;
        }
    }
}
