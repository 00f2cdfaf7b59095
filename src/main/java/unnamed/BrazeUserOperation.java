/*
 * Applies a stored string argument, together with an input that must be a BrazeUser, to one of six
 * static Braze methods chosen by the selector. It returns whatever that method returns.
 */
package unnamed;

import com.braze.BrazeUser;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.brazeactions.steps.AddToSubscriptionGroupStep;

public final class BrazeUserOperation implements Transformer {

    public final int selector;
    public final String argument;

    public BrazeUserOperation(final String argument, final int selector) {
        super();
        this.selector = selector;
        this.argument = argument;
    }

    @Override
    public final Object invoke(final Object input) {

        // Selectors 0 to 4 map to explicit calls, and every other value uses the default B method.
        // An input that is not a BrazeUser fails with ClassCastException in every branch.
        switch (selector) {
            case 0:
                return AddToSubscriptionGroupStep.a(argument, ((BrazeUser) input));

            case 1:
                return UserJavascriptInterfaceBase.u(argument, ((BrazeUser) input));

            case 2:
                return UserJavascriptInterfaceBase.x(argument, ((BrazeUser) input));

            case 3:
                return UserJavascriptInterfaceBase.k(argument, ((BrazeUser) input));

            case 4:
                return UserJavascriptInterfaceBase.z(argument, ((BrazeUser) input));
            default:
                return UserJavascriptInterfaceBase.B(argument, ((BrazeUser) input));
        }
    }
}
