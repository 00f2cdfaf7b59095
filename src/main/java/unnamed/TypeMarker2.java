/*
 * Generic interface with no members, carrying only its type parameter.
 */
package unnamed;

public interface TypeMarker2<T> {
}
