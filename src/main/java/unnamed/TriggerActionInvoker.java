/*
 * Deferred action holding one Braze trigger action; invoke passes it to a static helper picked by
 * kind, 0 to f.a, 1 to h.b and any other value to h.c, and returns the result.
 */
package unnamed;

public final class TriggerActionInvoker implements Action {
    public final com.braze.triggers.actions.g action;
    public final int kind;

    public TriggerActionInvoker(com.braze.triggers.actions.g triggerAction, int i) {
        this.kind = i;
        this.action = triggerAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.triggers.managers.f.a(this.action);
            case 1:
                return com.braze.triggers.managers.h.b(this.action);
            default:
                return com.braze.triggers.managers.h.c(this.action);
        }
    }
}
