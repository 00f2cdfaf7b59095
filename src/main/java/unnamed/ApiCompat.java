/*
 * Static one-line wrappers that forward to platform and AndroidX methods: building a blend-mode
 * color filter, clearing the notification delegate, setting a shortcut locus id, turning on
 * WebView force-dark, saving styleable attribute data for inspection, and binding a service with
 * an executor. No method adds logic, so each behaves exactly as the method it calls. Callers must
 * reach them only on platform versions that provide those methods.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.LocusId;
import android.content.ServiceConnection;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.Executor;

public final class ApiCompat {

    public static BlendModeColorFilter createBlendModeFilter(final int color, final BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    public static void disableNotificationDelegate(final NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static void setLocusId(final ShortcutInfo.Builder builder, final LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void forceDark(final WebSettings webSettings) {
        // 2 is the value of WebSettings.FORCE_DARK_ON.
        webSettings.setForceDark(2);
    }

    public static void saveAttributeData(final CoordinatorLayout coordinatorLayout, final Context context, final int[] styleable, final AttributeSet attrs, final TypedArray t, final int defStyle) {
        // The trailing 0 is the default style resource, so no fallback style resource is recorded.
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attrs, t, defStyle, 0);
    }

    public static boolean bindServiceWithExecutor(final Context context, final Intent intent, final ServiceConnection serviceConnection, final int i, final Executor executor) {
        // The platform order is intent, flags, executor, connection; the int parameter is passed
        // as the flags.
        return context.bindService(intent, i, executor, serviceConnection);
    }
}
