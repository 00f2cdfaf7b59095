/*
 * createScope makes sure a context carries a Job, adding a new ChildJob when it has none.
 * isScopeActive treats a scope without a Job as active.
 */
package unnamed;

public final class ScopeUtils {
    public static final ContextScopeImpl createScope(CoroutineContext context) {
        return new ContextScopeImpl(context.get(Job2.Key.key) == null ? context.plus(new ChildJob(null)) : context);
    }

    public static final boolean isScopeActive(CoroutineScope coroutineScope) {
        Job2 job = coroutineScope.getCoroutineContext().get(Job2.Key.key);
        return job != null ? job.isActive() : true;
    }
}
