/*
 * Hands out one cached dynamic proxy per *Logic interface, all backed by a single shared
 * CsvInvocationHandler that carries a CsvConverter. getLogic is synchronized, so concurrent first
 * requests for the same class still create just one proxy.
 */
package unnamed;

import java.lang.reflect.Proxy;
import java.util.HashMap;

import jp.co.velsalio.tcpapps.logic.csv.CsvConverter;

public final class LogicProvider extends BaseProvider {
    public final HashMap proxyCache = new HashMap<>();
    public static final CsvInvocationHandler handler;
    /** The one provider: every caller reaches the *Logic proxies through it. */
    public static final LogicProvider INSTANCE = new LogicProvider();

    static {
        final CsvInvocationHandler csvHandler = new CsvInvocationHandler();
        csvHandler.converter = new CsvConverter();
        handler = csvHandler;
    }

    public final synchronized <T> T getLogic(final Class<T> clazz) {
        if (!this.proxyCache.containsKey(clazz)) {
            // Checked only on the first request for a class; Proxy.newProxyInstance also requires
            // clazz to be an interface.
            if (!clazz.getSimpleName().endsWith("Logic")) {
                throw new IllegalArgumentException("c must be logic.");
            }
            final Object proxy = Proxy.newProxyInstance(LogicProvider.class.getClassLoader(), new Class[]{clazz}, LogicProvider.handler);
            this.proxyCache.put(clazz, proxy);
        }
        return clazz.cast(this.proxyCache.get(clazz));
    }}
