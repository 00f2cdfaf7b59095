/*
 * Defers one of thirty argument-less static calls: twenty-two on the in-app message manager and
 * the rest on location, logging and notification helpers. The selector is captured once in the
 * constructor, and invoke switches on it, performs the matching call and returns its result
 * without caching it.
 */
package unnamed;

import com.braze.models.outgoing.BrazeLocation;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationFactory;
import com.braze.support.BrazeLogger;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

/**
 * Calls one of several argument-less Braze functions, chosen by the selector.
 */
public final class BrazeMiscFactory implements ValueProducer {

  /**
   * Index into the switch in invoke; 0 to 21 select in-app message manager calls, and 22 to 29
   * select the other helpers.
   */
  public final int selector;

  public BrazeMiscFactory(int selector) {
    this.selector = selector;
  }

  @Override
  public Object invoke() {
    switch (selector) {
      case 0:
        return BrazeInAppMessageManager.F();
      case 1:
        return BrazeInAppMessageManager.l();
      case 2:
        return BrazeInAppMessageManager.Q();
      case 3:
        return BrazeInAppMessageManager.g0();
      case 4:
        return BrazeInAppMessageManager.I();
      case 5:
        return BrazeInAppMessageManager.Z();
      case 6:
        return BrazeInAppMessageManager.o0();
      case 7:
        return BrazeInAppMessageManager.l0();
      case 8:
        return BrazeInAppMessageManager.M();
      case 9:
        return BrazeInAppMessageManager.U();
      case 10:
        return BrazeInAppMessageManager.z();
      case 11:
        return BrazeInAppMessageManager.r();
      case 12:
        return BrazeInAppMessageManager.y();
      case 13:
        return BrazeInAppMessageManager.C();
      case 14:
        return BrazeInAppMessageManager.m0();
      case 15:
        return BrazeInAppMessageManager.X();
      case 16:
        return BrazeInAppMessageManager.S();
      case 17:
        return BrazeInAppMessageManager.v();
      case 18:
        return BrazeInAppMessageManager.G();
      case 19:
        return BrazeInAppMessageManager.J();
      case 20:
        return BrazeInAppMessageManager.Y();
      case 21:
        return BrazeInAppMessageManager.D();
      case 22:
        return BrazeLocation.c();
      case 23:
        return BrazeLogger.d();
      case 24:
        return BrazeNotificationActionUtils.i();
      case 25:
        return BrazeNotificationActionUtils.b();
      case 26:
        return BrazeNotificationActionUtils.c();
      case 27:
        return BrazeNotificationActionUtils.f();
      case 28:
        return BrazeNotificationActionUtils.d();
      case 29:
      // Selector 29 and any value outside 0 to 29 reach this branch, so a mistyped selector runs
      // this call rather than failing at the switch.
      default:
        return ((BrazeNotificationFactory.Companion) null).c();
    }
  }
}
