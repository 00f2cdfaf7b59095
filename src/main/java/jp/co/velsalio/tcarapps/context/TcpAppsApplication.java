/*
 * Sets up process-wide state when the app starts. It publishes the application instance and an
 * AppStore in static fields. It configures Braze session tracking, in-app messages and logging,
 * initializes the Maps SDK with the latest renderer, and creates the session state. It also turns
 * a map of string values into a Firebase Analytics event.
 */
package jp.co.velsalio.tcarapps.context;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.configuration.BrazeConfig;
import com.braze.support.BrazeLogger;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.google.android.gms.maps.MapsInitializer;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import jp.co.velsalio.tcarapps.map.MapBaseActivity;

import unnamed.AppSessionState;
import unnamed.AppStore;
import unnamed.BrazeSessionUtil;
import unnamed.InAppMessageDisplayPolicy;

public class TcpAppsApplication extends Application {

    /**
     * Assigned in onCreate, so it is null before the application has been created.
     */
    public static TcpAppsApplication instance;
    public static AppStore appHelper;
    public AppSessionState sessionState;

    public void logAnalyticsEvent(Map<String, String> eventData) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);

        // Joins the "&ec" and "&ea" values with an underscore; values "a" and "b" give "a_b". A
        // missing key is formatted as the text "null".
        String eventName = String.format("%s_%s", eventData.get("&ec"), eventData.get("&ea"));
        Bundle params = new Bundle();
        params.putString("label", eventData.get("&el"));
        params.putString(FirebaseAnalytics.Param.VALUE, eventData.get("&ev"));
        analytics.logEvent(eventName, params);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        appHelper = new AppStore(this);

        TcpAppsApplication brazeApplication = BrazeSessionUtil.application;
        // Brazeのログ出力を抑止する
        BrazeLogger.setLogLevel(Integer.MAX_VALUE);


        Application application = BrazeSessionUtil.application;
        // Registers Braze's lifecycle listener with both of its boolean options enabled, so it
        // receives callbacks from every activity started after this point.
        application.registerActivityLifecycleCallbacks(new BrazeActivityLifecycleCallbackListener(true, true));
        List<Class<? extends Activity>> list = CollectionsKt.listOf(MapBaseActivity.class);
        // The policy receives a one-element list holding MapBaseActivity and is installed as the
        // in-app message manager's custom listener.
        InAppMessageDisplayPolicy policy = new InAppMessageDisplayPolicy(list);
        BrazeInAppMessageManager.Companion.getInstance().setCustomInAppMessageManagerListener(policy);
        BrazeConfig.Builder brazeConfigurationBuilder = new BrazeConfig.Builder();
        brazeConfigurationBuilder.setIsInAppMessageAccessibilityExclusiveModeEnabled(true);
        // The accessibility-exclusive mode set on the builder takes effect only through this
        // configure call.
        Braze.Companion.configure(application, brazeConfigurationBuilder.build());

        // Passing null means no callback is notified when the renderer choice completes.
        MapsInitializer.initialize(this.getApplicationContext(), MapsInitializer.Renderer.LATEST, null);
        sessionState = new AppSessionState();

    }
}
