/*
 * Pairs a Card with a selector so that one of seven static methods taking that card runs later,
 * when invoke() is called. Selectors 0 to 5 pick specific calls, and any other value runs the
 * ContentCardAdapter call.
 */
package unnamed;

import com.braze.models.cards.Card;
import com.braze.ui.contentcards.BrazeContentCardUtils;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.widget.BaseCardView;

public final class CardInvoker implements Invocable {
    public final int selector;
    /**
     * Passed unchanged to whichever call the selector picks.
     */
    public final Card card;

    public CardInvoker(Card card, int selector) {
        this.selector = selector;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BaseCardView.d(card);
            case 1:
                return BaseCardView.b(card);
            case 2:
                return BrazeContentCardUtils.d(card);
            case 3:
                return Card.i(card);
            case 4:
                return Card.g(card);
            case 5:
                return Card.f(card);
            default:
                return ContentCardAdapter.h(card);
        }
    }
}
