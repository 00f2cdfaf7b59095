/*
 * Predicate whose type code, fixed at construction, chooses how the stored pattern is matched
 * against the tested object.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentUriFilter implements Predicate {
    public final int type;
    public final String pattern;

    public IntentUriFilter(String pattern, int type) {
        this.type = type;
        this.pattern = pattern;
    }

    @Override
    public final boolean test(Object obj) {
        // Type 0 compares the pattern to a String by equality. Types 1 and 2, and every other
        // value, pass a Uri and the pattern to IntentSanitizer.Builder helpers. The argument must
        // therefore be of the matching class, or the cast throws ClassCastException.
        switch (type) {
            case 0:
                return pattern.equals((String) obj);
            case 1:
                String str = pattern;
                return IntentSanitizer.Builder.n((Uri) obj, str);
            case 2:
                String str2 = pattern;
                return IntentSanitizer.Builder.d((Uri) obj, str2);
            default:
                String str3 = pattern;
                return IntentSanitizer.Builder.h((Uri) obj, str3);
        }
    }
}
