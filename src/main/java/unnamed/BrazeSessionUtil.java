/*
 * Holds the application instance, captured once when the class loads, and uses it to turn off the
 * Braze SDK, delete the Firebase messaging token and then wipe Braze data.
 */
package unnamed;

import com.braze.Braze;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.internal.Intrinsics;

import jp.co.velsalio.tcarapps.context.TcpAppsApplication;

public final class BrazeSessionUtil {
    public static final TcpAppsApplication application;

    static {
        // The null check runs during static initialisation, so a missing application instance
        // makes class loading fail instead of failing each call.
        TcpAppsApplication instance = TcpAppsApplication.instance;
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        application = instance;
    }

    // Disables the Braze SDK, deletes the push token and wipes the Braze data
    public static void disableAndWipe() {
        Braze.Companion companion = Braze.Companion;
        TcpAppsApplication tcpAppsApplication = application;
        companion.disableSdk(tcpAppsApplication);
        FirebaseMessaging.getInstance().deleteToken();
        companion.wipeData(tcpAppsApplication);
    }
}
