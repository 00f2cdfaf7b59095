/*
 * Shared handle and Job whose operations do nothing: disposing is a no-op, it has no parent and it
 * never accepts a child's cancellation.
 */
package unnamed;

public final class NonDisposableHandle implements Job, DisposableHandle {
    public static final NonDisposableHandle INSTANCE;
    
    static {
        INSTANCE = new NonDisposableHandle();
    }
    
    /**
     * Returning false reports that the child's cancellation is not handled here.
     */
    @Override
    public final boolean childCancelled(final Throwable t) {
        return false;
    }
    
    @Override
    public final void dispose() {
    }
    
    @Override
    public final Job2 getParent() {
        return null;
    }
    
    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
