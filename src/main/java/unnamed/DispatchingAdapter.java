/*
 * Gathers small static helpers for joining strings, copying a map, scaling and shifting a float,
 * and turning 1-based ordinals into indexes. The instance side only stores an int and ignores
 * dismissals.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static string helpers that the app calls, and a Dismisser whose dismissal does nothing (the
 * library parts of this merged class are gone).
 */
public final class DispatchingAdapter implements Dismisser {
    /**
     * The six ordinals, in order, whose leading part ordinals copies.
     */
    public static final int[] ORDINALS = {1, 2, 3, 4, 5, 6};
    public final int switching_field;

    public DispatchingAdapter(int i) {
        this.switching_field = i;
    }

    /**
     * Subtracts origin first, then scales and adds offset: value 5, origin 2, scale 3 and offset 1
     * give (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * The output order is prefix, first, separator, second, which is not the parameter order: (3,
     * "x=", ",", 4) yields "x=3,4".
     */
    public static String concatIntPair(int first, String prefix, String separator, int second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concatObject(Object value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Appends to the caller's builder and returns its whole contents. value.getClass() prints as
     * Class.toString does, for example "class java.lang.String", and a null value throws
     * NullPointerException.
     */
    public static String appendClassAndType(Object value, StringBuilder builder, String separator, Type type) {
        builder.append(value.getClass());
        builder.append(separator);
        builder.append(type);
        return builder.toString();
    }

    /**
     * fragment goes in through String.valueOf, so its toString text, or "null", sits between
     * prefix and suffix.
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The caller's builder keeps the appended char; the result is passed to Intrinsics.checkNotNullExpressionValue with
     * message before it is returned.
     */
    public static String appendCharChecked(StringBuilder builder, char c, String message) {
        builder.append(c);
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    public static StringBuilder builderOf3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Copies the map first, so later changes to the argument do not show through the returned
     * read-only map. A null argument throws NullPointerException from the HashMap constructor.
     */
    public static Map copyUnmodifiable(HashMap map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static String buildString3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    // Ordinals start at 1; zero is rejected.
    public static int ordinalIndex(int ordinal) {
        if (ordinal == 0) {
            throw null;
        }
        return ordinal - 1;
    }

    /**
     * Returns a new array holding the first count entries of ORDINALS, so count 3 gives {1, 2, 3}.
     * A count above 6 makes System.arraycopy throw IndexOutOfBoundsException, and a negative count
     * fails when the array is allocated.
     */
    public static int[] ordinals(int count) {
        int[] result = new int[count];
        System.arraycopy(ORDINALS, 0, result, 0, count);
        return result;
    }

    @Override
    public void onDismiss() {
    }
}
