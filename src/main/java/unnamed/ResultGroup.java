/*
 * Named group of result items. The list is stored as passed, so later changes the caller makes to
 * it show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultGroup {
    public static final int INITIAL_COUNT;
    public final List<ResultItem> entries;
    public final String name;

    static {
        INITIAL_COUNT = 0;
        // Builds an unmodifiable empty list that is not kept anywhere.
        Collections.unmodifiableList(new ArrayList<>());
    }

    public ResultGroup(String str, List<ResultItem> list) {
        this.name = str;
        this.entries = list;
    }
}
