package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/**
 * Holds a fixed list of service providers; failures while creating them are
 * reported as {@link ServiceConfigurationError}.
 */
public final class ServiceRegistry {
    public static final Collection<ServiceProvider> services;

    static {
        Iterator<ServiceProvider> iterator;
        try {
            // The provider is created inside try, so anything its constructor throws surfaces as
            // ServiceConfigurationError during class initialisation.
            iterator = Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        // The list is built eagerly when the class loads.
        services = (Collection) SequenceKt.toList(SequenceFactory.asSequence(iterator));
    }
}
