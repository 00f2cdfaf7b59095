/*
 * Defers one of thirty argument-less static calls behind the ValueProducer interface. The selector
 * is fixed at construction, and invoke switches on it, calls the matching function and returns its
 * result. Nothing is cached, so each invoke call runs the chosen function again.
 */
package unnamed;

/**
 * Calls one of several argument-less Braze functions, chosen by the selector.
 */
public final class BrazeManagerFactory implements ValueProducer {

  /**
   * Chooses the call made by invoke; meaningful values are 0 to 29, and it cannot change after
   * construction.
   */
  public final int selector;

  public BrazeManagerFactory(int selector) {
    this.selector = selector;
  }

  @Override
  public Object invoke() {
    // Several classes appear under more than one selector with different methods, so the selector
    // number, not the class, identifies the call.
    switch (selector) {
      case 0:
        return com.braze.managers.i1.d();
      case 1:
        return com.braze.managers.i1.f();
      case 2:
        return com.braze.managers.j.g();
      case 3:
        return com.braze.managers.j.b();
      case 4:
        return com.braze.storage.j1.a();
      case 5:
        return com.braze.storage.j1.b();
      case 6:
        return com.braze.requests.k.l();
      case 7:
        return com.braze.storage.k2.h();
      case 8:
        return com.braze.storage.k2.P();
      case 9:
        return com.braze.storage.k2.b();
      case 10:
        return com.braze.storage.k2.N();
      case 11:
        return com.braze.managers.l0.c();
      case 12:
        return com.braze.managers.l0.k();
      case 13:
        return com.braze.managers.l0.g();
      case 14:
        return com.braze.models.response.m.d();
      case 15:
        return com.braze.models.response.m.h();
      case 16:
        return com.braze.models.response.m.e();
      case 17:
        return com.braze.models.response.m.c();
      case 18:
        return com.braze.models.response.m.a();
      case 19:
        return com.braze.managers.n.b();
      case 20:
        return com.braze.support.o.c();
      case 21:
        return com.braze.models.p.c();
      case 22:
        return com.braze.storage.p.d();
      case 23:
        return com.braze.managers.p.b();
      case 24:
        return com.braze.storage.p.b();
      case 25:
        return com.braze.managers.p.c();
      case 26:
        return com.braze.managers.p.h();
      case 27:
        return com.braze.managers.p.e();
      case 28:
        return com.braze.managers.p.f();
      case 29:
      // Selector 29 and every out-of-range value, such as 30 or -1, fall through to this call
      // rather than raising an error.
      default:
        return com.braze.storage.q2.b();
    }
  }
}
