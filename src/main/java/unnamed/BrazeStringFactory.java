/*
 * Defers one of thirty static calls that each take a single string. The string and selector are
 * stored at construction, and invoke switches on the selector, forwards the string to the matching
 * function and returns its result. The targets span the main SDK entry class, in-app message
 * preparation, action parsing, the messaging service companion, and the image, logging and
 * notification utilities.
 */
package unnamed;

import com.braze.Braze;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.BrazeImageUtils;
import com.braze.support.BrazeLogger;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

/**
 * Calls one of several Braze functions with the given String, chosen by the selector.
 */
public final class BrazeStringFactory implements ValueProducer {

  /**
   * Picks the call made by invoke: 2 to 12 route to the main entry class, 14 to 18 to the
   * messaging service companion, and 25 to 29 to the notification utilities.
   */
  public final int selector;
  /**
   * Passed unchanged to whichever function the selector names; nothing here checks it for null or
   * emptiness, so that is left to the callee.
   */
  public final String argument;

  /**
   * String first and selector second, unlike the field order; swapping the two arguments would not
   * compile, since their types differ.
   */
  public BrazeStringFactory(String argument, int selector) {
    this.selector = selector;
    this.argument = argument;
  }

  @Override
  public Object invoke() {
    switch (selector) {
      case 0:
        return BackgroundInAppMessagePreparer.r(argument);
      case 1:
        return BackgroundInAppMessagePreparer.l(argument);
      case 2:
        return Braze.H2(argument);
      case 3:
        return Braze.F0(argument);
      case 4:
        return Braze.t(argument);
      case 5:
        return Braze.s1(argument);
      case 6:
        return Braze.M1(argument);
      case 7:
        return Braze.K2(argument);
      case 8:
        return Braze.y0(argument);
      case 9:
        return Braze.t2(argument);
      case 10:
        return Braze.v0(argument);
      case 11:
        return Braze.T0(argument);
      case 12:
        return Braze.b0(argument);
      case 13:
        return BrazeActionParser.d(argument);
      case 14:
        return BrazeFirebaseMessagingService.Companion.j(argument);
      case 15:
        return BrazeFirebaseMessagingService.Companion.n(argument);
      case 16:
        return BrazeFirebaseMessagingService.Companion.c(argument);
      case 17:
        return BrazeFirebaseMessagingService.Companion.e(argument);
      case 18:
        return BrazeFirebaseMessagingService.Companion.m(argument);
      case 19:
        return BrazeImageUtils.p(argument);
      case 20:
        return BrazeLogger.g(argument);
      case 21:
        return BrazeLogger.e(argument);
      case 22:
        return BrazeLogger.h(argument);
      case 23:
        return BrazeNotificationActionUtils.k(argument);
      case 24:
        return ((BrazeNotificationStyleFactory.Companion) null).n(argument);
      case 25:
        return BrazeNotificationUtils.W(argument);
      case 26:
        return BrazeNotificationUtils.h(argument);
      case 27:
        return BrazeNotificationUtils.e(argument);
      case 28:
        return BrazeNotificationUtils.F(argument);
      case 29:
      // Selector 29 and any out-of-range selector end here, so invoke never rejects a bad selector
      // itself.
      default:
        return BrazeNotificationUtils.k(argument);
    }
  }
}
