/*
 * Creates the main coroutine dispatcher once, during static initialization. It builds a list of
 * factories, here holding a single MainDispatcherFactoryImpl, picks the one with the highest
 * getCount, and asks it to create the dispatcher from the whole list. If no factory is found or it
 * returns null, class initialization fails with IllegalStateException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public final class MainDispatcherLoader {
    public static final CoroutineBase mainDispatcher;

    static {
        int maxCpuParallelism = CpuInfo.processorCount;
        Iterator<ValueNode> iterator;
        String property = null;

        int i;

        // A SecurityException while reading the property is swallowed, and the property stays
        // null.
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ignored) {
        }

        if (property != null) {
            Boolean.parseBoolean(property);
        }

        try {
            iterator = Arrays.asList(new ValueNode[]{new MainDispatcherFactoryImpl()}).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }

        List list = SequenceKt.toList(SequenceFactory.asSequence(iterator));

        Iterator iter1 = ((Iterable) list).iterator();
        Object max;
        ValueNode factory;

        if (!iter1.hasNext()) {
            max = null;
        } else {
            max = iter1.next();
            if (iter1.hasNext()) {
                i = ((ValueNode) max).getCount();

                do {
                    Object elem = iter1.next();
                    int v = ((ValueNode) elem).getCount();
                    // Strict less-than keeps the earlier factory on a tie, so the first of equally
                    // ranked factories wins.
                    if (i < v) {
                        max = elem;
                        i = v;
                    }
                } while (iter1.hasNext());
            }
        }

        factory = (ValueNode) max;

        tryBlock:
        {
            if (factory != null) {
                CoroutineBase dispatcher;

                try {
                    dispatcher = factory.withChildren(list);
                } catch (Throwable throwable) {
                    // getLabel is called before the original exception is rethrown unchanged.
                    factory.getLabel();
                    throw throwable;
                }

                if (dispatcher != null) {
                    mainDispatcher = dispatcher;
                    break tryBlock;
                }
            }

            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
    }
}
