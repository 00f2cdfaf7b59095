/*
 * Static helpers over Android platform calls that take typed flag objects or a Class argument. The
 * Bundle and Intent readers use the Class-typed getters, which return a value only if its stored
 * type matches, under fixed keys such as "MODEL", "CAR_CLASS_DTO", "START_DATE" and "END_DATE".
 * Writers must store values under the same keys for these reads to find them.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler;

import java.io.Serializable;
import java.util.Calendar;

import jp.co.velsalio.tcpapps.logic.json.impl.CarClassDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageOutDto;

public final class CompatUtil {
    /**
     * Flags of 0 request no extra application info beyond the defaults.
     */
    public static PackageManager.ApplicationInfoFlags defaultApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    /**
     * Reads the extra under "preConfirmMessage", typed as PreConfirmMessageOutDto.
     */
    public static Serializable getPreConfirmMessage(final Intent intent) {
        return intent.getSerializableExtra("preConfirmMessage", PreConfirmMessageOutDto.class);
    }

    public static Serializable getModel(final Bundle bundle) {
        return bundle.getSerializable("MODEL", MapViewState.class);
    }

    public static Object getUpdateHandler(final Bundle bundle) {
        return bundle.getParcelable("UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsUpdateHandler.class);
    }

    /**
     * The ActivityInfo result is discarded; the call matters only because it throws
     * NameNotFoundException when the component is not installed.
     */
    public static void getActivityInfo(final PackageManager packageManager, final ComponentName componentName, final PackageManager.ComponentInfoFlags componentInfoFlags) throws PackageManager.NameNotFoundException {
        packageManager.getActivityInfo(componentName, componentInfoFlags);
    }

    /**
     * Likewise used only as an existence check: it throws NameNotFoundException if the package
     * "com.google.android.gsf" is not present.
     */
    public static void getGsfPackageInfo(final PackageManager packageManager, final PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo("com.google.android.gsf", packageInfoFlags);
    }

    public static void geocodeLocationName(final Geocoder geocoder, final String s, final Geocoder.GeocodeListener geocodeListener) {
        // Asks for at most one result, delivered asynchronously to the listener instead of
        // returned.
        geocoder.getFromLocationName(s, 1, geocodeListener);
    }

    /**
     * Always passes true, so web content may be darkened when the theme calls for it.
     */
    public static void enableAlgorithmicDarkening(final WebSettings webSettings) {
        webSettings.setAlgorithmicDarkeningAllowed(true);
    }

    public static Serializable getCarClass(final Bundle bundle) {
        return bundle.getSerializable("CAR_CLASS_DTO", CarClassDto.class);
    }

    /**
     * START_DATE and END_DATE are read the same way, each as a Calendar.
     */
    public static Serializable getEndDate(final Bundle bundle) {
        return bundle.getSerializable("END_DATE", Calendar.class);
    }

    public static Serializable getStartDate(final Bundle bundle) {
        return bundle.getSerializable("START_DATE", Calendar.class);
    }
}
