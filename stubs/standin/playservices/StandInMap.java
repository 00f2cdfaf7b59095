/*
 * Part of the stand-in for Google Play services (see PlayServicesStandIn): the map behind the app's
 * GoogleMap (its IGoogleMapDelegate). Camera, padding, markers, circles, settings and listeners are kept
 * in memory; the projection and the visible region are computed from the camera and the size of the
 * map's view (Web Mercator, 256 dp tiles, no tilt or bearing); the view draws the circles and markers.
 * Like the real map, it calls the camera-idle listener once after it is first shown and once after each
 * camera move, on the main thread, when its view has a size.
 * A test or the start reads it with StandInMap.of(googleMap) and taps a marker with tap(marker).
 */
package standin.playservices;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.internal.maps.zzl;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

public final class StandInMap extends RemoteObject {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    private static final double EARTH_RADIUS_M = 6378137.0;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerState> markers = new ArrayList<>();
    private final List<CircleState> circles = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private int padLeft, padTop, padRight, padBottom;
    private boolean myLocationEnabled;
    private zzp cameraIdleListener;
    private zzav markerClickListener;
    private MapSurface view;
    /** A camera change (or the first showing) that the idle listener has not been told of yet. */
    private boolean idlePending = true;

    StandInMap(Context context) {
        super(IGoogleMapDelegate.class);
        this.context = context;
    }

    /** The stand-in map behind a GoogleMap that the app got through onMapReady. */
    public static StandInMap of(GoogleMap googleMap) {
        StandInMap map = behind(fieldOfType(googleMap, GoogleMap.class, IGoogleMapDelegate.class), StandInMap.class);
        if (map == null) {
            throw new IllegalArgumentException("not a map of the Play services stand-in: " + googleMap);
        }
        return map;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> markers() {
        List<Marker> list = new ArrayList<>();
        for (MarkerState m : markers) {
            list.add(new Marker((zzah) m.proxy));
        }
        return list;
    }

    /** The circles on the map, in the order they were added. */
    public List<Circle> circles() {
        List<Circle> list = new ArrayList<>();
        for (CircleState c : circles) {
            list.add(new Circle((zzl) c.proxy));
        }
        return list;
    }

    /**
     * The user taps a marker: the marker-click listener is called; unless it returns true, the map does
     * its default, moving the camera to the marker. Returns what the listener returned.
     */
    public boolean tap(Marker marker) {
        MarkerState m = behind(fieldOfType(marker, Marker.class, zzah.class), MarkerState.class);
        if (m == null || !markers.contains(m)) {
            throw new IllegalArgumentException("not a marker on this map: " + marker);
        }
        boolean consumed;
        try {
            consumed = markerClickListener != null && markerClickListener.zzb((zzah) m.proxy);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        if (!consumed) {
            // Unlike the real map, whose default on a marker click also opens the marker's info
            // window, this stub only sets the camera to the marker's position, at once and with
            // the zoom, tilt and bearing unchanged.
            moveCameraTo(new CameraPosition(m.position, camera.zoom, camera.tilt, camera.bearing));
        }
        return consumed;
    }

    @Override
    Object call(String method, Object[] a) {
        switch (method) {
            case "getCameraPosition":
                return camera;
            case "moveCamera": { // GoogleMap.moveCamera
                MapsModule.CameraMove move = (MapsModule.CameraMove) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                moveCameraTo(move.apply(camera));
                return null;
            }
            case "getProjection":
                return new Projection().proxy;
            case "getUiSettings":
                return uiSettings.proxy;
            case "setPadding":
                padLeft = (Integer) a[0];
                padTop = (Integer) a[1];
                padRight = (Integer) a[2];
                padBottom = (Integer) a[3];
                invalidate();
                return null;
            case "setMyLocationEnabled": {
                boolean enabled = (Boolean) a[0];
                if (enabled && !hasLocationPermission()) {
                    throw new SecurityException(
                            "my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
                }
                myLocationEnabled = enabled;
                invalidate();
                return null;
            }
            case "setIndoorEnabled": // GoogleMap.setIndoorEnabled: whether the setting could be made (no indoor maps here)
                return true;
            case "setOnCameraIdleListener":
                cameraIdleListener = (zzp) a[0];
                return null;
            case "setOnMarkerClickListener":
                markerClickListener = (zzav) a[0];
                return null;
            case "addMarker": {
                MarkerState m = new MarkerState((MarkerOptions) a[0]);
                markers.add(m);
                invalidate();
                return m.proxy;
            }
            case "addCircle": {
                CircleState c = new CircleState((CircleOptions) a[0]);
                circles.add(c);
                invalidate();
                return c.proxy;
            }
            default:
                throw unsupported(method);
        }
    }

    private boolean hasLocationPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    void setCamera(CameraPosition position) {
        camera = clampZoom(position);
    }

    private static CameraPosition clampZoom(CameraPosition p) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, p.zoom));
        return new CameraPosition(p.target, zoom, p.tilt, p.bearing);
    }

    private void moveCameraTo(CameraPosition position) {
        setCamera(position);
        idlePending = true;
        invalidate();
        postIdleIfShown();
    }

    /** The idle listener hears of the camera once the map is shown with a size (next turn of the main looper). */
    private void postIdleIfShown() {
        if (!idlePending || view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        idlePending = false;
        main.post(() -> {
            if (cameraIdleListener != null) {
                try {
                    cameraIdleListener.zzb();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        });
    }

    private void invalidate() {
        if (view != null) {
            view.invalidate();
        }
    }

    View createView(Context viewContext) {
        view = new MapSurface(viewContext);
        idlePending = true;
        return view;
    }

    void dropView() {
        view = null;
    }

    // ---- projection: Web Mercator on 256 dp tiles; the camera target is the centre of the padded area

    private double worldSize() {
        return 256.0 * context.getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
    }

    private static double[] toWorld(LatLng p, double world) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(p.latitude))));
        double x = (p.longitude + 180.0) / 360.0 * world;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        return new double[] {x, y};
    }

    private static LatLng fromWorld(double x, double y, double world) {
        double longitude = x / world * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2 * Math.PI * y / world)));
        return new LatLng(latitude, longitude);
    }

    private int width() {
        return view == null ? 0 : view.getWidth();
    }

    private int height() {
        return view == null ? 0 : view.getHeight();
    }

    private double centreX() {
        return padLeft + (width() - padLeft - padRight) / 2.0;
    }

    private double centreY() {
        return padTop + (height() - padTop - padBottom) / 2.0;
    }

    double[] toScreen(LatLng p) {
        double world = worldSize();
        double[] c = toWorld(camera.target, world);
        double[] w = toWorld(p, world);
        return new double[] {w[0] - c[0] + centreX(), w[1] - c[1] + centreY()};
    }

    LatLng fromScreen(double sx, double sy) {
        double world = worldSize();
        double[] c = toWorld(camera.target, world);
        return fromWorld(c[0] + sx - centreX(), c[1] + sy - centreY(), world);
    }

    /** The area inside the padding, which the map treats as its visible region. */
    VisibleRegion visibleRegion() {
        double left = padLeft, right = width() - padRight, top = padTop, bottom = height() - padBottom;
        LatLng nearLeft = fromScreen(left, bottom);
        LatLng nearRight = fromScreen(right, bottom);
        LatLng farLeft = fromScreen(left, top);
        LatLng farRight = fromScreen(right, top);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    private double metresPerPixel(double latitude) {
        return 2 * Math.PI * EARTH_RADIUS_M * Math.cos(Math.toRadians(latitude)) / worldSize();
    }

    /** GoogleMap.getProjection's delegate. */
    final class Projection extends RemoteObject {
        Projection() {
            super(IProjectionDelegate.class);
        }

        @Override
        Object call(String method, Object[] a) {
            if (method.equals("getVisibleRegion")) {
                return visibleRegion();
            }
            // Only getVisibleRegion answers here. The real projection also converts between screen
            // points and coordinates (toScreenLocation, fromScreenLocation), but those calls throw
            // in this stub, even though toScreen and fromScreen compute the same mapping
            // internally.
            throw unsupported(method);
        }
    }

    /** GoogleMap.getUiSettings's delegate: the settings the app makes are kept. */
    static final class UiSettings extends RemoteObject {
        UiSettings() {
            super(IUiSettingsDelegate.class);
        }

        @Override
        Object call(String method, Object[] a) {
            switch (method) {
                case "setZoomControlsEnabled": // this map draws no controls and takes no gestures: accepted
                case "setMyLocationButtonEnabled":
                case "setTiltGesturesEnabled":
                case "setZoomGesturesEnabled":
                    return null;
                default:
                    throw unsupported(method);
            }
        }
    }

    /** A marker's delegate (interface zzah). */
    final class MarkerState extends RemoteObject {
        LatLng position;
        Bitmap icon;
        float anchorU, anchorV;
        boolean visible;
        Object tag;

        MarkerState(MarkerOptions options) {
            super(zzah.class);
            position = options.getPosition();
            icon = options.getIcon() == null ? null : (Bitmap) ObjectWrapper.unwrap(options.getIcon().zza());
            anchorU = options.getAnchorU();
            anchorV = options.getAnchorV();
            // Only the position, icon, anchor and visibility of MarkerOptions are kept. The title,
            // snippet, z-index, rotation, alpha and flat and draggable flags, which a real marker
            // keeps and uses, are dropped in this stub.
            visible = options.isVisible();
        }

        @Override
        Object call(String method, Object[] a) {
            switch (method) {
                case "zzj": // Marker.getPosition
                    return position;
                case "zzo": // Marker.remove
                    markers.remove(this);
                    invalidate();
                    return null;
                case "zzq": // Marker.setAnchor
                    anchorU = (Float) a[0];
                    anchorV = (Float) a[1];
                    invalidate();
                    return null;
                case "zzt": // Marker.setIcon
                    icon = a[0] == null ? null : (Bitmap) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    invalidate();
                    return null;
                case "zzz": // Marker.setTag
                    tag = ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    return null;
                case "zzi": // Marker.getTag
                    return ObjectWrapper.wrap(tag);
                case "zzg": // Marker.hashCode
                    return System.identityHashCode(this);
                case "zzE": // Marker.equals
                    return behind(a[0], MarkerState.class) == this;
                default:
                    throw unsupported(method);
            }
        }
    }

    /** A circle's delegate (interface zzl). */
    final class CircleState extends RemoteObject {
        final LatLng center;
        double radius;
        final int fillColor, strokeColor;
        final float strokeWidth;
        final boolean visible;

        CircleState(CircleOptions options) {
            super(zzl.class);
            center = options.getCenter();
            radius = options.getRadius();
            fillColor = options.getFillColor();
            strokeColor = options.getStrokeColor();
            strokeWidth = options.getStrokeWidth();
            visible = options.isVisible();
        }

        @Override
        Object call(String method, Object[] a) {
            switch (method) {
                case "zzd": // Circle.getRadius
                    return radius;
                case "zzr": // Circle.setRadius
                    radius = (Double) a[0];
                    invalidate();
                    return null;
                case "zzn": // Circle.remove
                    circles.remove(this);
                    invalidate();
                    return null;
                case "zzi": // Circle.hashCode
                    return System.identityHashCode(this);
                case "zzy": // Circle.equals
                    return behind(a[0], CircleState.class) == this;
                // Here a circle's fill colour, stroke, centre and visibility are fixed at
                // creation, so their setters and getters land here and throw. A real Circle lets
                // the app read and change them.
                default:
                    throw unsupported(method);
            }
        }
    }

    /** The map's view: a plain ground with the circles, the markers and the my-location dot. */
    final class MapSurface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapSurface(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            postIdleIfShown();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // A flat ground colour stands in for the tiles the real map draws, so no streets,
            // labels or buildings appear. Only the circles, the markers and the my-location dot
            // are drawn on it, and they are drawn in the order added rather than by z-index.
            canvas.drawColor(Color.rgb(0xEA, 0xE6, 0xDD));
            for (CircleState c : circles) {
                if (!c.visible) {
                    continue;
                }
                double[] p = toScreen(c.center);
                float r = (float) (c.radius / metresPerPixel(c.center.latitude));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(c.fillColor);
                canvas.drawCircle((float) p[0], (float) p[1], r, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(c.strokeWidth);
                paint.setColor(c.strokeColor);
                canvas.drawCircle((float) p[0], (float) p[1], r, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            for (MarkerState m : markers) {
                if (!m.visible) {
                    continue;
                }
                double[] p = toScreen(m.position);
                if (m.icon != null) {
                    canvas.drawBitmap(m.icon, (float) (p[0] - m.anchorU * m.icon.getWidth()),
                            (float) (p[1] - m.anchorV * m.icon.getHeight()), paint);
                } else {
                    paint.setColor(Color.rgb(0xEA, 0x43, 0x35)); // a plain pin where the marker has no icon
                    float r = 8 * getResources().getDisplayMetrics().density;
                    canvas.drawCircle((float) p[0], (float) (p[1] - r), r, paint);
                }
            }
            Location here = PlayServicesStandIn.location();
            if (myLocationEnabled && here != null) {
                double[] p = toScreen(new LatLng(here.getLatitude(), here.getLongitude()));
                float r = 6 * getResources().getDisplayMetrics().density;
                paint.setColor(Color.WHITE);
                canvas.drawCircle((float) p[0], (float) p[1], r + 2, paint);
                paint.setColor(Color.rgb(0x42, 0x85, 0xF4));
                canvas.drawCircle((float) p[0], (float) p[1], r, paint);
            }
        }
    }
}
