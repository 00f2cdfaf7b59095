/*
 * Predicate that passes its argument, with a stored string, to a static IntentSanitizer.Builder
 * helper chosen by type: 0 expects a Uri, any other type a ComponentName.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentFilterPredicate implements Predicate {
    public final String value;
    public final int type;

    public IntentFilterPredicate(String componentName, int type) {
        this.type = type;
        this.value = componentName;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // An argument of the other kind fails the cast with ClassCastException.
        switch (this.type) {
            case 0:
                return IntentSanitizer.Builder.g((Uri) obj, this.value);
            default:
                return IntentSanitizer.Builder.c(this.value, (ComponentName) obj);
        }
    }
}
