/*
 * Marker interfaces with no members: Marker2 and its nested NestedMarker both only extend Marker.
 */
package unnamed;

public interface Marker2 extends Marker {

    public interface NestedMarker extends Marker {
    }
}
