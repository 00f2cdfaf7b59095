/*
 * Getters for one labelled, timestamped value, its sampled flag and source.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Measurement {

    @NonNull
    String getLabel();

    long getTimestamp();

    double getValue();

    boolean isSampled();

    int getSource();
}
