/*
 * Static pass-throughs that give callers three platform APIs through one class: a new tracing
 * config builder, a synchronous activity start through Instrumentation, and creating an activity
 * through an AppComponentFactory.
 */
package unnamed;

import android.app.Activity;
import android.app.AppComponentFactory;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.TracingConfig;

public final class ActivityLaunchHelper {

    public static TracingConfig.Builder newTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }

    public static void startActivitySync(Instrumentation instrumentation, Intent intent, Bundle args) {
        // The framework call blocks until the started activity is running, and the Activity it
        // returns is discarded here.
        instrumentation.startActivitySync(intent, args);
    }

    public static Activity instantiateActivity(
            AppComponentFactory factory, ClassLoader cl, String className, Intent intent)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        return factory.instantiateActivity(cl, className, intent);
    }
}
