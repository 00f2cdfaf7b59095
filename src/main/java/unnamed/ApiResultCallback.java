/*
 * Single-method callback that receives a transport, an event record and an ApiListener together in
 * one dispatch call.
 */
package unnamed;

public interface ApiResultCallback {
    void dispatch(Transport transport, EventRecord eventRecord, ApiListener apiListener);
}
