/*
 * Channel contract: a closure check, offer, send, and receive through a u9.
 */
package unnamed;

public interface ChannelOperations {
    boolean isClosed();

    boolean offer(Object obj);

    Object receive(u9 continuation);

    void send(Object obj);
}
