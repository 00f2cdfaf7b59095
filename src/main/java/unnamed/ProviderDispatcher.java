/*
 * Returns one of thirty results, chosen by an integer fixed at construction, so that one class can
 * act as many zero-argument functions. invoke() maps each kind from 0 to 28 onto a call into the
 * data store providers, date utilities, content cards fragment, image loader, banner listener, or
 * in-app message factories, wrappers and listeners. Any other kind, negative ones included, goes
 * to IInAppMessageBackEventListener.c(). No result is kept, so each call repeats the underlying
 * call.
 */
package unnamed;

import com.braze.enums.DataStoreKey;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.storage.ContentCardsDataStoreProvider$Companion;
import com.braze.storage.DataStoreProvider;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;
import com.braze.support.DateTimeUtils;
import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener;
import com.braze.ui.contentcards.ContentCardsFragment;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$createAnimationListener$1;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlFullViewFactory;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageSlideupViewFactory;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.views.IInAppMessageBackEventListener;

/**
 * Implementing NoArgFunction lets instances be handed to any code that expects a zero-argument
 * function.
 */
public final class ProviderDispatcher implements NoArgFunction {

    /**
     * Final, so a given instance always dispatches to the same branch.
     */
    public final int kind;

    public ProviderDispatcher(int i) {
        kind = i;
    }

    @Override
    public final Object invoke() {
        // Example: new ProviderDispatcher(4).invoke() returns DataStoreKey.a(), while new
        // ProviderDispatcher(30) returns IInAppMessageBackEventListener.c().
        switch (kind) {
            case 0:
                return ContentCardsDataStoreProvider$Companion.c();
            case 1:
                return ContentCardsFragment.m();
            case 2:
                return ContentCardsFragment.r();
            case 3:
                return ContentCardsFragment.s();
            case 4:
                return DataStoreKey.a();
            case 5:
                return ((DataStoreProvider.Companion) null).a();
            case 6:
                return DateTimeUtils.c();
            case 7:
                return DefaultBannerWebViewClientListener.c();
            case 8:
                return DefaultBrazeImageLoader.n();
            case 9:
                return DefaultInAppMessageHtmlFullViewFactory.a();
            case 10:
                return DefaultInAppMessageSlideupViewFactory.a();
            case 11:
                return DefaultInAppMessageViewLifecycleListener.h();
            case 12:
                return DefaultInAppMessageViewLifecycleListener.c();
            case 13:
                return DefaultInAppMessageViewLifecycleListener.d();
            case 14:
                return DefaultInAppMessageViewLifecycleListener.f();
            case 15:
                return DefaultInAppMessageViewLifecycleListener.a();
            case 16:
                return DefaultInAppMessageViewWrapper.n();
            case 17:
                return DefaultInAppMessageViewWrapper.t();
            case 18:
                return DefaultInAppMessageViewWrapper.v();
            case 19:
                return DefaultInAppMessageViewWrapper.d();
            case 20:
                return DefaultInAppMessageViewWrapper.i();
            case 21:
                return DefaultInAppMessageViewWrapper.o();
            case 22:
                return ((DefaultInAppMessageViewWrapper.Companion) null).b();
            case 23:
                return DefaultInAppMessageViewWrapper$createAnimationListener$1.a();
            case 24:
                return DefaultInAppMessageWebViewClientListener.f();
            case 25:
                return DefaultInAppMessageWebViewClientListener.e();
            case 26:
                return DefaultInAppMessageWebViewClientListener.c();
            case 27:
                return FeatureFlagsDataStoreProvider$Companion.d();
            case 28:
                return FeatureFlagsDataStoreProvider$Companion.c();
            // Catches every kind outside 0 to 28, so an unexpected value yields this result
            // instead of an exception.
            default:
                return IInAppMessageBackEventListener.c();
        }
    }
}
