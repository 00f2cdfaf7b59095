/*
 * An AutoValue value type that pairs a title with a list of item strings.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ListWithLabel {
    public abstract List<String> getItems();

    public abstract String getTitle();
}
