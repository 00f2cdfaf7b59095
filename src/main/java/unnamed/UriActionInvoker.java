/*
 * Deferred action holding a Braze UriAction; invoke passes it to UriAction.k when kind is 0 and to
 * UriAction.c for any other kind, returning that result.
 */
package unnamed;

import com.braze.ui.actions.UriAction;

public final class UriActionInvoker implements Action {
    public final UriAction action;
    public final int kind;

    public UriActionInvoker(UriAction uriAction, int i) {
        this.kind = i;
        this.action = uriAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UriAction.k(this.action);
            default:
                return UriAction.c(this.action);
        }
    }
}
