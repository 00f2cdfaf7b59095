/*
 * Defers one call on a string argument until later. Each instance keeps the argument and a
 * selector, and invoke passes the argument to the static com.braze function that the selector
 * picks and returns that function's result. Selectors 0 to 28 each map to their own target, and
 * every other value, negative ones included, falls through to the default branch. Instances share
 * no state, and each call to invoke repeats the chosen call.
 */
package unnamed;

import com.braze.BrazeUser;
import com.braze.enums.Gender;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.push.BrazePushReceiver;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;
import com.braze.support.DateTimeUtils;
import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;
import com.braze.ui.JavascriptInterfaceBase;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

public final class BrazeDispatcher implements ValueProducer {
    public final int selector;
    public final String argument;

    /**
     * The argument comes first and the selector second, the reverse of the field order; a swapped
     * call site does not compile because the types differ.
     */
    public BrazeDispatcher(String argument, int selector) {
        this.selector = selector;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // The argument is read once and handed unchanged to whichever target the switch picks, so
        // a null argument is passed on as null.
        String arg = this.argument;
        switch (this.selector) {
            case 0:
                return BrazeProperties.f(arg);
            case 1:
                return BrazePushReceiver.Companion.l(arg);
            case 2:
                return BrazeUser.d0(arg);
            case 3:
                return BrazeUser.a0(arg);
            case 4:
                return BrazeUser.E(arg);
            case 5:
                return BrazeUser.V(arg);
            case 6:
                return BrazeUser.G(arg);
            case 7:
                return BrazeUser.Z(arg);
            case 8:
                return BrazeUser.U(arg);
            case 9:
                return BrazeUser.A(arg);
            case 10:
                return BrazeUser.u(arg);
            case 11:
                return BrazeUser.n(arg);
            case 12:
                return BrazeUser.c0(arg);
            case 13:
                return BrazeUser.l(arg);
            case 14:
                return BrazeUser.d(arg);
            case 15:
                return BrazeUser.C(arg);
            case 16:
                return BrazeUser.h(arg);
            case 17:
                return BrazeWebViewActivity$createWebViewClient$1.a(arg);
            case 18:
                return DateTimeUtils.b(arg);
            case 19:
                return DefaultBrazeImageLoader.m(arg);
            case 20:
                return DefaultBrazeImageLoader.e(arg);
            case 21:
                return DefaultBrazeImageLoader.a(arg);
            case 22:
                return DefaultBrazeImageLoader.h(arg);
            case 23:
                return DefaultBrazeImageLoader.j(arg);
            case 24:
                return DefaultInAppMessageWebViewClientListener.b(arg);
            case 25:
                return FeatureFlagsDataStoreProvider$Companion.f(arg);
            case 26:
                return FeatureFlagsDataStoreProvider$Companion.i(arg);
            case 27:
                return ((Gender.Companion) null).a(arg);
            case 28:
                return InAppMessageHtmlBase.p(arg);
            // Reached for selector 29 and for any value outside 0 to 28, such as 42 or -1, so an
            // unexpected selector still makes a call rather than failing here.
            default:
                return JavascriptInterfaceBase.b(arg);
        }
    }
}
