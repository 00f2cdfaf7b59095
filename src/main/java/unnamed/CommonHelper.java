/*
 * Static helpers used elsewhere in the app. They concatenate text and numbers in a fixed order,
 * check a code, scale an integer, fill a Bundle from string resources and wrap a ResponseState in
 * a state flow. None of them keep state between calls.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Static helpers that the app calls (the library parts of this merged class are gone).
 */
public final class CommonHelper {

    // Accepts only the codes 1 to 4; anything else throws a NullPointerException.
    public static int normalizeCode(int code) {
        if (code == 1 || code == 2 || code == 3) {
            return code;
        }
        if (code == 4) {
            return 4;
        }
        throw null;
    }

    /**
     * Multiplies before dividing, so integer division truncates only once; for example, (5, 3, 2,
     * 1) gives 15 / 2 = 7, then 8. A div of 0 throws ArithmeticException, and a product beyond int
     * range wraps.
     */
    public static int scaleAndOffset(int scale, int mult, int div, int add) {
        int scaled = (scale * mult) / div;
        return scaled + add;
    }

    public static MutableStateFlow wrapDeferred(Object deferred, String tag, int priority) {
        // The ResponseState holds all three arguments and becomes the flow's starting value.
        ResponseState rs = new ResponseState(deferred, tag, priority);
        return StateFlowKt.MutableStateFlow(rs);
    }

    public static String concatIntString(int id, String suffix) {
        // The suffix is written first and the id after it, so (7, "id") gives "id7".
        StringBuilder sb = new StringBuilder(suffix);
        sb.append(id);
        return sb.toString();
    }

    /**
     * The order is value, then id, then suffix: (7, "a", "b") gives "a7b".
     */
    public static String concatIntStrings(int id, String value, String suffix) {
        StringBuilder sb = new StringBuilder(value);
        sb.append(id).append(suffix);
        return sb.toString();
    }

    /**
     * Only the first resource string goes into the bundle under bundleKey. The second is looked up
     * and returned to the caller, not stored.
     */
    public static String putStringResource(Context context, int keyRes, Bundle bundle, String bundleKey, int valueRes) {
        String first = context.getString(keyRes);
        bundle.putString(bundleKey, first);
        String second = context.getString(valueRes);
        return second;
    }

    public static String concat2(String text, String suffix) {
        return text + suffix;
    }

    public static String concatFour(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * Appends to the caller's builder, so sb keeps a and b after the call as well as returning the
     * full text.
     */
    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Both guards pass through Intrinsics.checkNotNull before anything is built. The result holds
     * only actual.
     */
    public static StringBuilder appendAfterChecks(CharSequence guardA, String msgA, CharSequence guardB, String msgB, CharSequence actual) {
        Intrinsics.checkNotNull(guardA, msgA);
        Intrinsics.checkNotNull(guardB, msgB);
        return new StringBuilder().append(actual);
    }

    public static StringBuilder newBuilder(String label) {
        StringBuilder sb = new StringBuilder();
        sb.append(label);
        return sb;
    }

    /**
     * rate is appended before mid, which differs from the parameter order: ("p", 1, "L", "m", 2)
     * gives "p1L2m".
     */
    public static StringBuilder buildLabel(String prefix, int id, String label, String mid, int rate) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(id);
        sb.append(label);
        sb.append(rate);
        return sb.append(mid);
    }

    /**
     * Returns the builder so the caller can keep appending.
     */
    public static StringBuilder newBuilderWith(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        return sb.append(b);
    }
}
