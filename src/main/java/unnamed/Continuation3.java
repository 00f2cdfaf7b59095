/*
 * Continuation contract: supplies an x9 context and accepts a result to resume with.
 */
package unnamed;

public interface Continuation3<T> {

  public x9 getContext();

  public void resumeWith(Object result);
}
