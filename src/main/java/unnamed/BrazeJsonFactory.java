/*
 * Defers one of fourteen static library calls on a JSON object. The object and an integer selector
 * are captured at construction, and invoke later switches on the selector, passes the object to
 * the matching function and returns whatever it yields.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Calls one of several Braze functions with the given JSONObject, chosen by the selector.
 */
public final class BrazeJsonFactory implements ValueProducer {

  public final int selector;
  public final JSONObject json;

  /**
   * Argument order is JSON first, selector second, the reverse of the field declarations.
   */
  public BrazeJsonFactory(JSONObject json, int selector) {
    this.selector = selector;
    this.json = json;
  }

  @Override
  public Object invoke() {
    switch (selector) {
      case 0:
        return com.braze.models.a.b(json);
      case 1:
        return com.braze.triggers.utils.c.b(json);
      case 2:
        return com.braze.managers.c1.a(json);
      case 3:
        return com.braze.models.dust.e.b(json);
      case 4:
        return com.braze.triggers.actions.f.a(json);
      case 5:
        return com.braze.models.response.g.a(json);
      case 6:
        return com.braze.models.response.m.k(json);
      case 7:
        return com.braze.support.n.b(json);
      case 8:
        return com.braze.support.n.a(json);
      case 9:
        return com.braze.storage.p.e(json);
      case 10:
        return com.braze.storage.p.b(json);
      case 11:
        return com.braze.support.r.a(json);
      case 12:
        return com.braze.support.r.b(json);
      case 13:
      // Selector 13 and any value outside 0 to 13, negatives included, land here, so an unexpected
      // selector runs this last call instead of throwing.
      default:
        return com.braze.support.r.c(json);
    }
  }
}
