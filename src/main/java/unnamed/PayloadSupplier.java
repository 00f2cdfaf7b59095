/*
 * Defers building one of four payload values from the same payload string and extras until
 * invoked.
 */
package unnamed;

import android.os.Bundle;

import com.braze.models.push.BrazeNotificationPayload;

public final class PayloadSupplier implements Function0 {
    public final int kind;
    public final Bundle $extras;
    public final String $payload;

    public PayloadSupplier(int i, Bundle bundle, String str) {
        this.kind = i;
        this.$payload = str;
        this.$extras = bundle;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 call c, f and a; kind 3 and any other value, including negatives, call b.
        switch (this.kind) {
            case 0:
                return BrazeNotificationPayload.Companion.c(this.$payload, this.$extras);
            case 1:
                return BrazeNotificationPayload.Companion.f(this.$payload, this.$extras);
            case 2:
                return BrazeNotificationPayload.Companion.a(this.$payload, this.$extras);
            default:
                return BrazeNotificationPayload.Companion.b(this.$payload, this.$extras);
        }
    }
}
