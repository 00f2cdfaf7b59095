package unnamed;

import com.braze.BrazeUser;

import org.json.JSONObject;

/**
 * Defers a Braze call that takes a string and a JSON object until it is invoked.
 */
public final class BrazeDeferredCall implements ValueProducer {
    public final int kind;
    public final String argument;
    public final JSONObject properties;

    public BrazeDeferredCall(String argument, JSONObject properties, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.properties = properties;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls BrazeUser.b and every other value calls event.a.b. Both receive the same
        // argument and properties.
        switch (this.kind) {
            case 0:
                return BrazeUser.b(this.argument, this.properties);
        default:
                return com.braze.models.outgoing.event.a.b(this.argument, this.properties);
        }
    }
}
