/*
 * Holder bundling a Context with two xh instances, configProvider and loggerProvider, all fixed at
 * construction.
 */
package unnamed;

import android.content.Context;

public final class ServiceDependencies {
    public final Context context;
    public final xh configProvider;
    public final xh loggerProvider;

    public ServiceDependencies(Context context, xh configProvider, xh loggerProvider) {
        this.context = context;
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
    }
}
