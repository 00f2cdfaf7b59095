/*
 * Immutable-style value pairing a clock with a map of per-priority values, as a concrete
 * SchedulerConfigBase. Equality, hashing and toString go only by these two fields.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SchedulerConfig extends SchedulerConfigBase
{
    public final MiscUtils clock;
    public final HashMap values;
    
    public SchedulerConfig(final MiscUtils clock, final HashMap values) {
        this.clock = clock;
        this.values = values;
    }
    
    @Override
    public final MiscUtils getClock() {
        return this.clock;
    }
    
    @Override
    public final Map getValues() {
        return this.values;
    }
    
    /**
     * Compares against any SchedulerConfigBase through its getters, so another implementation
     * holding an equal clock and values is equal.
     */
    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        if (o == this) {
            return true;
        }
        // Any object that is not a SchedulerConfigBase, including null, is unequal.
        if (o instanceof SchedulerConfigBase) {
            final SchedulerConfigBase schedulerConfigBase = (SchedulerConfigBase)o;
            boolean b2 = b;
            if (!this.clock.equals(schedulerConfigBase.getClock())) {
                return false;
            }
            b2 = b;
            if (this.values.equals(schedulerConfigBase.getValues())) {
                return b2;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003 in decimal, so the clock hash is mixed with that prime, multiplied by
        // it, then XORed with the values hash.
        return (this.clock.hashCode() ^ 0xF4243) * 1000003 ^ this.values.hashCode();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SchedulerConfig{clock=");
        sb.append(this.clock);
        sb.append(", values=");
        sb.append(this.values);
        sb.append("}");
        return sb.toString();
    }
}
