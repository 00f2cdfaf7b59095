/*
 * Holds the single shared instance of this ConfigKey subclass.
 */
package unnamed;

public final class SharedInstance extends ConfigKey {
    public static final SharedInstance instance = new SharedInstance();
}
