/*
 * Abstract task with completion and error callbacks; isEnabled returns false here and does not
 * read enabledFlag.
 */
package unnamed;

public abstract class BaseTask
{
    public boolean enabledFlag;
    
    public BaseTask() {
    }
    
    public boolean isEnabled() {
        return false;
    }
    
    public abstract void onComplete();
    
    public abstract void onError(final String message);
    
    public BaseTask(final int i) {
    }
}
