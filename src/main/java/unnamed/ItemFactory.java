/*
 * Single-method factory that builds an Item from an id, an encoding and options.
 */
package unnamed;

public interface ItemFactory {
    Item create(String id, EventEncoding encoding, ItemOptions options);
}
