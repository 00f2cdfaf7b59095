/*
 * Contract to add or remove Id listeners and to register a Dc callback with an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface FlowListenerRegistry {
  void addListener(Id listener);

  void register(Executor executor, Dc callback);

  void removeListener(Id listener);
}
