/*
 * Adapts the static checks of IntentSanitizer.Builder to the Predicate interface. The check that
 * runs is chosen by the type given at construction, so one class can serve as several filter
 * callbacks.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerPredicate implements Predicate {
    public final int type;

    @Override
    public final boolean test(Object object) {
        // Types 0, 2, 3, 4 and 5 cast the argument first, so a value of the wrong class throws
        // ClassCastException. Any type outside 0 to 5 goes to o, and case 0 falls through to the j
        // call below the switch.
        switch (this.type) {
            default: {
                return IntentSanitizer.Builder.o(object);
            }
            case 5: {
                return IntentSanitizer.Builder.m((Uri)object);
            }
            case 4: {
                return IntentSanitizer.Builder.f((String)object);
            }
            case 3: {
                return IntentSanitizer.Builder.b((String)object);
            }
            case 2: {
                return IntentSanitizer.Builder.p((String)object);
            }
            case 1: {
                return IntentSanitizer.Builder.i(object);
            }
            case 0:
        }
        return IntentSanitizer.Builder.j((ComponentName)object);
    }

    public IntentSanitizerPredicate(int n) {
        this.type = n;
    }
}
