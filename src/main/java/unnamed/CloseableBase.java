/*
 * Abstract coroutine dispatcher that is also Closeable; loading the class runs two not-null checks
 * on static constants.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableBase extends CoroutineDispatcher implements Closeable {
    static {
        Intrinsics.checkNotNullParameter(CoroutineDispatcher.Key, "baseKey");
        Intrinsics.checkNotNullParameter(SafeCastLambda.INSTANCE, "safeCast");
    }
}
