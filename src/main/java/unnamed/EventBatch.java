/*
 * Abstract AutoValue type pairing an iterable of events with optional extra bytes that may be
 * null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EventBatch {
    public abstract Iterable<Event> getEvents();

    @Nullable
    public abstract byte[] getExtras();
}
