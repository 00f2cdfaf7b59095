/*
 * Defers one of two constructions: selector 0 runs a request through an executor's guard, and any
 * other selector builds a context-bound value from a context and a string. The stored arguments
 * are cast only inside get, so wrong types fail there with ClassCastException.
 */
package unnamed;

import android.content.Context;

/**
 * Produces a value from a pair of arguments, chosen by the selector.
 */
public final class ProviderFactory implements LazyValue {
  public final int selector;
  public final Object first;
  public final Object second;

  public ProviderFactory(int selector, Object first, Object second) {
    this.selector = selector;
    this.first = first;
    this.second = second;
  }

  @Override
  public Object get() {
    switch (selector) {
      case 0:
        {
          GuardedRequest request = (GuardedRequest) first;
          GuardedExecutor executor = (GuardedExecutor) second;
          return executor.guard.runGuarded(new GuardedCall(executor, request));
        }
      case 1:
      default:
         return new ContextBoundValue((Context) first, (String) second);
    }
  }
}
