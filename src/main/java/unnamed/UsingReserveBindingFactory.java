/*
 * Declares a final queue of TimedRunnable items built on LockFreeQueue, adding no members of its
 * own.
 */
package unnamed;

public final class UsingReserveBindingFactory extends LockFreeQueue<TimedRunnable> {
}
