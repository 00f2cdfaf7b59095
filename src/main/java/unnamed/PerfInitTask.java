/*
 * Runnable with two jobs on a performance transport manager, picked by mode. Mode 0 passes the
 * manager's foreground state to the trace and network rate limiters. Any other mode does setup: it
 * fills the manager's context, package name, config, rate limiter, app state tracker, log
 * transport and app info builder, subscribes the manager to app state changes, sets isInitialized
 * and then dispatches each event waiting in pendingEvents. Mode 0 uses the rateLimiter that setup
 * assigns.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public final class PerfInitTask implements Runnable {

    public final int mode;
    public final PerfTransportManager manager;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                PerfTransportManager tt = this.manager;
                PerfRateLimiter rateLimiter = tt.rateLimiter;
                boolean isForeground = tt.isForeground;
                rateLimiter.traceLimiter.updateRate(isForeground);
                rateLimiter.networkLimiter.updateRate(isForeground);
                return;
            }
            default: {
                PerfTransportManager tt = this.manager;
                AppInstance app = tt.firebaseApp;
                app.ensureNotDeleted();
                tt.appContext = app.context;
                tt.packageName = tt.appContext.getPackageName();
                tt.configResolver = PerfConfig.getInstance();
                // The limiter is built with the values 100 and 1 minute.
                tt.rateLimiter = new PerfRateLimiter(tt.appContext, new RateSpec(100L, 1L, TimeUnit.MINUTES));
                tt.appStateTracker = AppStateTracker.getInstance();
                LazyValue<TransportFactoryHandle> lazyValue = tt.transportFactoryProvider;
                PerfConfig config = tt.configResolver;
                LogSourceNameFlag flag;
                // Creates the shared flag lazily under the class lock, so concurrent runs end up
                // with one instance.
                synchronized (LogSourceNameFlag.class) {
                    if (LogSourceNameFlag.instance == null) {
                        LogSourceNameFlag.instance = new LogSourceNameFlag();
                    }
                    flag = LogSourceNameFlag.instance;
                }
                // Resolve the log source name from remote config, else from the cached value
                Long logSourceId = config.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L);
                Map<Long, String> logSourceNames = LogSourceNameFlag.logSourceNames;
                String logSourceName;
                // A remote id that maps to a known name wins and is also written to the device
                // cache; otherwise the flag's cached string is used, falling back to FIREPERF.
                if (logSourceNames.containsKey(logSourceId) && (logSourceName = logSourceNames.get(logSourceId)) != null) {
                    config.deviceCache.setValue("com.google.firebase.perf.LogSourceName", logSourceName);
                } else {
                    OptionalValue<String> cached = config.getCachedString(flag);
                    if (cached.isAvailable()) {
                        logSourceName = cached.get();
                    } else {
                        logSourceName = "FIREPERF";
                    }
                }
                tt.logTransport = new LogTransport(lazyValue, logSourceName);
                AppStateTracker appStateTracker = tt.appStateTracker;
                // Subscribes the static manager instance through a weak reference, under the
                // subscribers lock, so the tracker does not keep the manager reachable.
                WeakReference weakReference = new WeakReference<>(PerfTransportManager.instance);
                synchronized (appStateTracker.subscribers) {
                    appStateTracker.subscribers.add(weakReference);
                }
                AppInfoProto.Builder appInfoBuilder = AppInfoProto.newBuilder();
                tt.appInfoBuilder = appInfoBuilder;
                tt.firebaseApp.ensureNotDeleted();
                String applicationId = tt.firebaseApp.options.applicationId;
                appInfoBuilder.n();
                AppInfoProto.setGoogleAppId(appInfoBuilder.b, applicationId);
                com.google.protobuf.i.a androidInfoBuilder = AndroidAppInfoProto.newBuilder();
                String packageName = tt.packageName;
                androidInfoBuilder.n();
                AndroidAppInfoProto.setPackageName((AndroidAppInfoProto) androidInfoBuilder.b, packageName);
                androidInfoBuilder.n();
                AndroidAppInfoProto.setSdkVersion((AndroidAppInfoProto) androidInfoBuilder.b);
                Context context = tt.appContext;
                // Stays empty when the package is not found or reports no version name.
                String versionName = "";
                try {
                    String installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    if (installedVersion != null) {
                        versionName = installedVersion;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                androidInfoBuilder.n();
                AndroidAppInfoProto.setVersionName((AndroidAppInfoProto) androidInfoBuilder.b, versionName);
                appInfoBuilder.n();
                AppInfoProto.setAndroidAppInfo(appInfoBuilder.b, (AndroidAppInfoProto) androidInfoBuilder.j());
                // After isInitialized is set, queued events are polled one by one and each is
                // handed to executorService in a DispatchRunnable with code 12; the loop ends once
                // the queue is empty.
                tt.isInitialized.set(true);
                while (true) {
                    ConcurrentLinkedQueue<PendingEvent> pendingEvents = tt.pendingEvents;
                    if (!pendingEvents.isEmpty()) {
                        PendingEvent event = pendingEvents.poll();
                        // poll can return null if another thread emptied the queue between isEmpty
                        // and poll; that case just loops again.
                        if (event != null) {
                            tt.executorService.execute(new DispatchRunnable(12, tt, event));
                        }
                    } else {
                        return;
                    }
                }
            }
        }
    }

    public PerfInitTask(PerfTransportManager tt, int mode) {
        this.mode = mode;
        this.manager = tt;
    }
}
