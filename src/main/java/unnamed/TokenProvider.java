package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Supplies a string value asynchronously.
 */
public interface TokenProvider {
    /**
     * The value arrives later through the Task. Callers must wait on it or attach listeners.
     */
    Task<String> getToken();
}
