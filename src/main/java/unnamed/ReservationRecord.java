/*
 * AutoValue type exposing an Ec from getStation, a long timestamp and an Nt status.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ReservationRecord {
  public abstract Ec getStation();

  public abstract long getTimestamp();

  public abstract Nt getStatus();
}
