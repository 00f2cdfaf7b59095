/*
 * Looks up cached values in a two-level map, first by descriptor and then by typed key, and
 * returns null when either level has no entry.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DescriptorCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap(16);

    public static final class CacheKey<T> {
    }

    public final <T> T lookup(ElementDescriptor descriptor, CacheKey<T> cacheKey) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Map map = (Map) this.cache.get(descriptor);
        if (map != null) {
            return (T) map.get(cacheKey);
        }
        return null;
    }
}
