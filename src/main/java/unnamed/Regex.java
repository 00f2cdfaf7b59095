/*
 * Serializable wrapper around a compiled Pattern offering a Kotlin-style split with a limit.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Regex implements Serializable {
    public final Pattern pattern;
    
    public Regex(final String s) {
        final Pattern compile = Pattern.compile(s);
        Intrinsics.checkNotNullExpressionValue((Object)compile, "compile(...)");
        this.pattern = compile;
    }
    
    /**
     * n is the maximum number of parts, with 0 meaning no limit; a negative n is rejected first.
     */
    public final List split(final int n, final String s) {
        Intrinsics.checkNotNullParameter((Object)s, "input");
        StringChecks.requireNonNegativeLimit(n);
        final Matcher matcher = this.pattern.matcher((CharSequence)s);
        List singletonList;
        // With n of 1 or no match at all, the whole input is returned as a single element.
        if (n != 1 && matcher.find()) {
            // The capacity hint is n for limits from 1 to 10 and 10 for any other n.
            singletonList = new ArrayList((n > 0 && n <= 10) ? n : 10);
            // Stopping one piece short of n leaves the last slot for the rest of the input; for
            // "a,b,c" split on "," with n=2, the loop adds "a" and stops, then "b,c" is appended.
            final int n2 = n - 1;
            int end = 0;
            do {
                singletonList.add(s.subSequence(end, matcher.start()).toString());
                end = matcher.end();
            } while ((n2 < 0 || singletonList.size() != n2) && matcher.find());
            // The tail is always added, even when empty, so "a," split on "," with n=0 gives "a"
            // and an empty string.
            singletonList.add(s.subSequence(end, s.length()).toString());
            return singletonList;
        }
        singletonList = CoroutineLauncher.singletonList(s.toString());
        return singletonList;
    }
    
    @Override
    public final String toString() {
        // The pattern's source text is returned, not a description of the object.
        final String string = this.pattern.toString();
        Intrinsics.checkNotNullExpressionValue((Object)string, "toString(...)");
        return string;
    }
}
