/*
 * Provides a shared instance whose string form is "kotlin.Unit" and which carries no state.
 */
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    public final String toString() {
        return "kotlin.Unit";
    }
}
