/*
 * Callback for MapAreaFragment, chosen by kind: 0 handles a geocoding result, 1 selects a station
 * marker by code, and any other kind centers the map on a Location. Each branch reads and writes
 * the fragment's state directly, such as its googleMap, stationMarkers, areaCircle and view-model
 * LiveData, and returns Unit. Camera moves use moveCamera, so they jump without animation and are
 * skipped when googleMap is null.
 */
package unnamed;

import android.location.Address;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Iterator;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.map.MapAreaFragment;
import jp.co.velsalio.tcarapps.map.MapViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MapAreaAction2 implements Function1<Object, Object> {
    /**
     * Fixed at construction; it picks the branch in invoke.
     */
    public final int kind;

    public final MapAreaFragment fragment;


    public MapAreaAction2(MapAreaFragment mapAreaFragment, int i) {
        this.kind = i;
        this.fragment = mapAreaFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Double valueOf = null;
        switch (this.kind) {
            case 0:
                MapViewModel.GeocodeResult geocodeResult = (MapViewModel.GeocodeResult) obj;
                Intrinsics.checkNotNull(geocodeResult);
                MapAreaFragment mapAreaFragment = this.fragment;
                MapViewModel.GeocodeResult.MapLoadResult mapLoadResult = geocodeResult.status;
                // The status is shifted by one so that null maps to -1: the first status constant
                // is 1, the second is 2 and the third is 3; -1 and any later constant fall through
                // and do nothing.
                int iOrdinal = mapLoadResult == null ? -1 : mapLoadResult.ordinal() + 1;
                if (iOrdinal == 1) {
                    mapAreaFragment.getViewModel().searchFailed.setValue(Boolean.FALSE);
                    Address address = geocodeResult.address;
                    Double dValueOf = address != null ? Double.valueOf(address.getLatitude()) : null;
                    // Throws when the result has no address, so status 1 is expected to always
                    // carry one.
                    Intrinsics.checkNotNull(dValueOf);
                    double dDoubleValue = dValueOf.doubleValue();
                    Address address2 = geocodeResult.address;
                    if (address2 != null) {
                        valueOf = Double.valueOf(address2.getLongitude());
                    }
                    Intrinsics.checkNotNull(valueOf);
                    // The camera jumps to the geocoded point, and the earlier searchFailed=false
                    // lets observers clear any failure state.
                    CameraUpdate cameraUpdateNewLatLng = CameraUpdateFactory.newLatLng(new LatLng(dDoubleValue, valueOf.doubleValue()));
                    Intrinsics.checkNotNullExpressionValue(cameraUpdateNewLatLng, "newLatLng(...)");
                    GoogleMap googleMap = mapAreaFragment.googleMap;
                    if (googleMap != null) {
                        googleMap.moveCamera(cameraUpdateNewLatLng);
                    }
                } else if (iOrdinal == 2) {
                    CommonBaseActivity commonBaseActivity = mapAreaFragment.getCommonActivity();
                    // A missing activity raises UninitializedPropertyAccessException instead of
                    // skipping the alert.
                    if (commonBaseActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonBaseActivity");
                        throw null;
                    }
                    String string = mapAreaFragment.getResources().getString(R.string.address_search_outside_service_area_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = mapAreaFragment.getResources().getString(R.string.address_search_outside_service_area_message);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    CommonBaseActivity.showAlert(commonBaseActivity, string, string2);
                    // The failure flag is set after the alert is shown; status 3 below does the
                    // same with the geocode-failed texts.
                    mapAreaFragment.getViewModel().searchFailed.setValue(Boolean.TRUE);
                } else if (iOrdinal == 3) {
                    CommonBaseActivity commonBaseActivity2 = mapAreaFragment.getCommonActivity();
                    if (commonBaseActivity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonBaseActivity");
                        throw null;
                    }
                    String string3 = mapAreaFragment.getResources().getString(R.string.geocode_failed_title);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    String string4 = mapAreaFragment.getResources().getString(R.string.geocode_failed_message);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    CommonBaseActivity.showAlert(commonBaseActivity2, string3, string4);
                    mapAreaFragment.getViewModel().searchFailed.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                MapAreaFragment mapAreaFragment2 = this.fragment;
                // Null or empty codes are ignored, which leaves the current selection unchanged.
                if (str == null || str.length() == 0) {
                    return Unit.INSTANCE;
                }
                ArrayList arrayList = mapAreaFragment2.stationMarkers;
                // deselect every marker that is currently selected
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((StationMarker) next).selected) {
                        arrayList2.add(next);
                    }
                }
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    mapAreaFragment2.updateMarker((StationMarker) it2.next(), Boolean.FALSE, null);
                }
                // first marker of the requested station, or null
                Iterator it3 = arrayList.iterator();
                Object next2;
                do {
                    if (!it3.hasNext()) {
                        next2 = null;
                        break;
                    }
                    next2 = it3.next();
                } while (!Intrinsics.areEqual(((StationMarker) next2).station.getStationCd(), str));
                StationMarker stationMarker = (StationMarker) next2;
                if (stationMarker != null) {
                    mapAreaFragment2.updateMarker(stationMarker, Boolean.TRUE, null);
                    Object value = mapAreaFragment2.getViewModel().fromVacancySearch.getValue();
                    // Throws if fromVacancySearch has no value yet.
                    Intrinsics.checkNotNull(value);
                    if (((Boolean) value).booleanValue()) {
                        // Any previous range circle is removed, so at most one circle stays drawn.
                        Circle circle = mapAreaFragment2.areaCircle;
                        if (circle != null) {
                            circle.remove();
                        }
                        Marker marker = stationMarker.marker;
                        LatLng position = marker != null ? marker.getPosition() : null;
                        // Throws when the selected station has no map marker.
                        Intrinsics.checkNotNull(position);
                        int rangeCd = mapAreaFragment2.getCommon().getVacancyRange().getRangeCd();
                        // Circle radius is in meters, so a rangeCd of 500 draws a 500 m circle
                        // around the station.
                        CircleOptions circleOptionsCenter = new CircleOptions().center(position).radius(rangeCd);
                        Intrinsics.checkNotNullExpressionValue(circleOptionsCenter, "radius(...)");
                        circleOptionsCenter.fillColor(ContextCompat.getColor(mapAreaFragment2.requireContext(), R.color.areaCircle));
                        circleOptionsCenter.strokeColor(ContextCompat.getColor(mapAreaFragment2.requireContext(), R.color.areaCircleBorder));
                        circleOptionsCenter.strokeWidth(mapAreaFragment2.getResources().getDimensionPixelSize(R.dimen.twoPixel));
                        GoogleMap googleMap2 = mapAreaFragment2.googleMap;
                        // Stores null when the map is absent, so the next removal is skipped.
                        mapAreaFragment2.areaCircle = googleMap2 != null ? googleMap2.addCircle(circleOptionsCenter) : null;
                    }
                }
                return Unit.INSTANCE;
            default:
                Location location = (Location) obj;
                // Kotlin's null check: a null location throws instead of moving the camera.
                Intrinsics.checkNotNullParameter(location, "it");
                CameraUpdate cameraUpdateNewLatLng2 = CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                Intrinsics.checkNotNullExpressionValue(cameraUpdateNewLatLng2, "newLatLng(...)");
                GoogleMap googleMap3 = this.fragment.googleMap;
                if (googleMap3 != null) {
                    googleMap3.moveCamera(cameraUpdateNewLatLng2);
                }
                return Unit.INSTANCE;
        }
    }
}
