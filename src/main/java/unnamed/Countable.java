/*
 * Contract for objects that report a count as an int.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Countable {
    @NonNull
    int count();
}
