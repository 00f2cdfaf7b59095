/*
 * Builds ComponentSpec registrations for VersionInfo. One spec wraps a fixed VersionValue made
 * from two strings; the other declares Context as a dependency and defers to a resolver that
 * derives the string from that Context.
 */
package unnamed;

import android.content.Context;

public final class ComponentFactory {

    public static ComponentSpec<?> createValueComponent(String inEnvironment, String inExtra) {
        VersionValue version = new VersionValue(inEnvironment, inExtra);
        ComponentSpec.Builder builder = ComponentSpec.builder(VersionInfo.class);
        // Both specs are built with kind 1, so they differ only in their factory and dependencies.
        builder.kind = 1;
        builder.factory = new MultiCallback(version, 3);
        return builder.build();
    }

    public static ComponentSpec<?> createContextComponent(String inExtra, ContextResolver<Context> inPartial) {
        ComponentSpec.Builder builder = ComponentSpec.builder(VersionInfo.class);
        builder.kind = 1;
        builder.add(new DependencySpec(1, 0, Context.class));
        builder.factory = new CompositeCallback(inExtra, inPartial);
        return builder.build();
    }

    /**
     * Maps a Context to a string; createContextComponent uses it as the source of the value.
     */
    public interface ContextResolver<T> {
        String resolve(Context inContext);
    }
}
