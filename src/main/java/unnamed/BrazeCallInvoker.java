/*
 * Holds a kind code and three untyped arguments. invoke casts them to the parameter types of one
 * of five static Braze SDK calls, chosen by kind, and returns its result.
 */
package unnamed;

import com.braze.Braze;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.events.IValueCallback;
import com.braze.models.inappmessage.InAppMessageBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class BrazeCallInvoker implements ValueProducer {
    public final int kind;
    public final Object subject;
    public final Object payload;
    public final Object target;

    /**
     * Nothing is cast here, so a wrong argument type shows up only at invoke, as a
     * ClassCastException.
     */
    public BrazeCallInvoker(Object subject, Object target, int kind, Object payload) {
        this.kind = kind;
        this.subject = subject;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Braze.t1((List) this.subject, (Braze) this.target, (IValueCallback) this.payload);
            case 1:
                return Braze.g1((Braze) this.target, (String) this.subject, (String) this.payload);
            case 2:
                return CachedConfigurationProvider.c((com.braze.configuration.d) this.subject, (String) this.target, this.payload);
            case 3:
                return com.braze.requests.d.a((com.braze.requests.d) this.subject, (InAppMessageBase) this.target, (String) this.payload);
            // Kinds other than 0 to 3 land here, and target must be a HashMap, not just any Map.
            default:
                return com.braze.communication.e.a((com.braze.requests.util.d) this.subject, (Map) ((HashMap) this.target), (JSONObject) this.payload);
        }
    }

    /**
     * Fixes kind 1: target must be the Braze instance, and subject and payload become g1's two
     * string arguments in that order.
     */
    public BrazeCallInvoker(Braze target, String subject, String payload) {
        this.kind = 1;
        this.subject = subject;
        this.payload = payload;
        this.target = target;
    }
}
