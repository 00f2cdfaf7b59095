/*
 * Part of the stand-in for Google Play services (see PlayServicesStandIn): the maps module that
 * play-services-maps would load from Play services. It gives MapsInitializer the camera-update and
 * bitmap-descriptor factories, and SupportMapFragment its fragment delegate, whose getMapAsync answers
 * with a StandInMap.
 */
package standin.playservices;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.maps.internal.zzf;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/** The module's creator (interface zzf), which the library keeps once loaded. */
final class MapsModule extends RemoteObject {
    /** Renderer type that the module reports: 2 is the latest renderer, the one the app asks for. */
    private static final int LATEST_RENDERER = 2;

    MapsModule() {
        super(zzf.class);
    }

    @Override
    Object call(String method, Object[] a) {
        switch (method) {
            case "zzd": // MapsInitializer.initialize: which renderer was loaded
                return LATEST_RENDERER;
            case "zze": // MapsInitializer.initialize: CameraUpdateFactory's delegate
                return new CameraUpdates().proxy;
            case "zzj": // MapsInitializer.initialize: BitmapDescriptorFactory's delegate
                return new BitmapDescriptors().proxy;
            case "zzl": // MapsInitializer.initialize: reports the initialisation; nothing to report here
                return null;
            case "zzf": // SupportMapFragment: its delegate, for the activity it is attached to
                return new MapFragment((Activity) ObjectWrapper.unwrap((IObjectWrapper) a[0])).proxy;
            default:
                throw unsupported(method);
        }
    }

    /** A camera update: the camera it makes from the current one. */
    interface CameraMove {
        CameraPosition apply(CameraPosition from);
    }

    /** CameraUpdateFactory's delegate: each update is a CameraMove. */
    static final class CameraUpdates extends RemoteObject {
        CameraUpdates() {
            super(ICameraUpdateFactoryDelegate.class);
        }

        @Override
        Object call(String method, Object[] a) {
            switch (method) {
                case "newLatLng": { // CameraUpdateFactory.newLatLng: the centre moves, the zoom stays
                    LatLng target = (LatLng) a[0];
                    return ObjectWrapper.wrap((CameraMove) from -> new CameraPosition(target, from.zoom, from.tilt, from.bearing));
                }
                case "newLatLngZoom": { // CameraUpdateFactory.newLatLngZoom
                    LatLng target = (LatLng) a[0];
                    float zoom = (Float) a[1];
                    return ObjectWrapper.wrap((CameraMove) from -> new CameraPosition(target, zoom, from.tilt, from.bearing));
                }
                default:
                    throw unsupported(method);
            }
        }
    }

    /** BitmapDescriptorFactory's delegate: a descriptor wraps its bitmap. */
    static final class BitmapDescriptors extends RemoteObject {
        BitmapDescriptors() {
            super(zzi.class);
        }

        @Override
        Object call(String method, Object[] a) {
            if (method.equals("zzg")) { // BitmapDescriptorFactory.fromBitmap
                return ObjectWrapper.wrap((Bitmap) a[0]);
            }
            throw unsupported(method);
        }
    }

    /** SupportMapFragment's delegate: one map, drawn in the view it makes for the fragment. */
    static final class MapFragment extends RemoteObject {
        private final StandInMap map;

        MapFragment(Activity activity) {
            super(IMapFragmentDelegate.class);
            map = new StandInMap(activity);
        }

        @Override
        Object call(String method, Object[] a) {
            switch (method) {
                case "onInflate": { // the fragment's XML attributes, e.g. its first camera
                    GoogleMapOptions options = (GoogleMapOptions) a[1];
                    if (options != null && options.getCamera() != null) {
                        map.setCamera(options.getCamera());
                    }
                    return null;
                }
                case "onCreateView": {
                    LayoutInflater inflater = (LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    return ObjectWrapper.wrap(map.createView(inflater.getContext()));
                }
                case "onDestroyView":
                    map.dropView();
                    return null;
                case "getMapAsync": { // answers on the main thread, as Play services does
                    zzat callback = (zzat) a[0];
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            callback.zzb((IGoogleMapDelegate) map.proxy);
                        } catch (RemoteException e) {
                            throw new RuntimeRemoteException(e);
                        }
                    });
                    return null;
                }
                case "onCreate":
                case "onStart":
                case "onResume":
                case "onPause":
                case "onStop":
                case "onDestroy":
                case "onLowMemory":
                case "onSaveInstanceState":
                    return null; // the in-memory map has nothing to start, stop or save
                default:
                    throw unsupported(method);
            }
        }
    }
}
