/*
 * Defers one of thirty static Braze SDK calls behind the ValueProducer interface, spanning user,
 * push, web view, configuration and content card classes. The index given to the constructor picks
 * the call. Invoke performs it on demand and returns the result as a plain Object, repeating the
 * call on every invocation instead of caching it.
 */
package unnamed;

import com.braze.BrazeUser;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.models.cards.Card;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.push.BrazePushReceiver;
import com.braze.storage.ContentCardsDataStoreProvider$Companion;
import com.braze.support.DateTimeUtils;
import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.contentcards.ContentCardsFragment;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;

public final class BrazeObjectSupplier implements ValueProducer {
    /**
     * Chooses the branch in invoke. Values 0 to 28 each map to one case; all other values,
     * including negatives, reach the DateTimeUtils call after the switch.
     */
    public final int index;

    public BrazeObjectSupplier(int value){
        this.index = value;
    }

    @Override
    public final Object invoke() {
        // Cases return immediately, so exactly one call runs per invoke. Indexes 7 through 17 all
        // go to BrazeUser; for example, 9 yields BrazeUser.X() and 16 yields BrazeUser.e0().
        switch (this.index) {
            case 0:
                return BrazeProperties.d();
            case 1:
                return BrazePushReceiver.Companion.i();
            case 2:
                return BrazePushReceiver.Companion.m();
            case 3:
                return BrazePushReceiver.Companion.a();
            case 4:
                return BrazePushReceiver.Companion.c();
            case 5:
                return BrazePushReceiver.Companion.v();
            case 6:
                return BrazePushReceiver.Companion.x();
            case 7:
                return BrazeUser.t();
            case 8:
                return BrazeUser.I();
            case 9:
                return BrazeUser.X();
            case 10:
                return BrazeUser.Q();
            case 11:
                return BrazeUser.g();
            case 12:
                return BrazeUser.J();
            case 13:
                return BrazeUser.m();
            case 14:
                return BrazeUser.e();
            case 15:
                return BrazeUser.Y();
            case 16:
                return BrazeUser.e0();
            case 17:
                return BrazeUser.N();
            case 18:
                return BrazeWebViewActivity$createWebViewClient$1.b();
            case 19:
                return BrazeWebViewClient.a();
            case 20:
                return BrazeWebViewClient.f();
            case 21:
                return CachedConfigurationProvider.a();
            case 22:
                return CachedConfigurationProvider.e();
            case 23:
                return Card.c();
            case 24:
                return Card.e();
            case 25:
                return ContentCardAdapter.b();
            case 26:
                return ContentCardsDataStoreProvider$Companion.e();
            case 27:
                return ContentCardsDataStoreProvider$Companion.d();
            case 28:
                return ContentCardsFragment.p();
        }
        // Fallback for any index outside 0 to 28, such as 29 or -5. An invalid index is not
        // reported and just yields this value.
        return DateTimeUtils.a();
    }
}
