/*
 * Holds one WaiterEvent and prints as WaiterEB with the event's string form in parentheses.
 */
package unnamed;

public final class WaiterEventBox {
    public final WaiterEvent waiterEvent;

    public WaiterEventBox(WaiterEvent waiterEvent) {
        this.waiterEvent = waiterEvent;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + waiterEvent + ")";
    }
}
