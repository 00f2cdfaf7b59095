/*
 * Immutable value holding a delta, a maximum allowed delay and a set of flags, with equality,
 * hashing and text output built from those three values.
 */
package unnamed;

import java.util.Set;

public final class DeltaConfigValue extends SchedulerConfig.ConfigValue {

    public final long delta;
    public final Set<SchedulerConfig.Flag> flags;
    public final long maxAllowedDelay;

    public DeltaConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final long getDelta() {
        return this.delta;
    }

    @Override
    public final Set<SchedulerConfig.Flag> getFlags() {
        return this.flags;
    }

    @Override
    public final long getMaxAllowedDelay() {
        return this.maxAllowedDelay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any ConfigValue, not just this class, and compares through its getters, so
        // another implementation with equal delta, maxAllowedDelay and flags counts as equal.
        if (obj instanceof SchedulerConfig.ConfigValue) {
            SchedulerConfig.ConfigValue other = (SchedulerConfig.ConfigValue) obj;
            if (this.delta != other.getDelta() || this.maxAllowedDelay != other.getMaxAllowedDelay() || !this.flags.equals(other.getFlags())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long delta = this.delta;
        long maxDelay = this.maxAllowedDelay;
        // Folds each long to an int by XORing its high and low halves, then mixes the parts with
        // the multiplier 1000003 in the order delta, maxAllowedDelay, flags; two instances that
        // are equal per equals get the same hash.
        return (((((((int) (delta ^ (delta >>> 32))) ^ 1000003) * 1000003) ^ ((int) (maxDelay ^ (maxDelay >>> 32)))) * 1000003) ^ this.flags.hashCode());
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
