/*
 * Chooses a channel class from a requested capacity and overflow policy, with bit 2 of i2
 * resetting the policy to SUSPEND.
 */
package unnamed;

public final class ChannelKt {
    public static Channel2 createChannel$default(int i, int i2, BufferOverflow bufferOverflow) {
        if ((i2 & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        // -2 gives DEFAULT_BUFFER_SIZE when suspending, and -1 becomes one slot with DROP_OLDEST
        // and rejects any other policy. Integer.MAX_VALUE ignores the policy.
        if (i != -2) {
            if (i != -1) {
                // A non-SUSPEND policy picks BufferedChannel2, so createChannel$default(0, 2,
                // null) gives Channel2(0) while capacity 0 with DROP_OLDEST gives a one-slot
                // BufferedChannel2.
                return i == 0 ? bufferOverflow == BufferOverflow.SUSPEND ? new Channel2<>(0, null) : new BufferedChannel2<>(1, bufferOverflow, null) : i != Integer.MAX_VALUE ? bufferOverflow == BufferOverflow.SUSPEND ? new Channel2<>(i, null) : new BufferedChannel2<>(i, bufferOverflow, null) : new Channel2<>(Integer.MAX_VALUE, null);
            }
            if (bufferOverflow == BufferOverflow.SUSPEND) {
                return new BufferedChannel2<>(1, BufferOverflow.DROP_OLDEST, null);
            }
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
        } else if (bufferOverflow == BufferOverflow.SUSPEND) {
            ChannelFactory.DEFAULTS.getClass();
            return new Channel2<>(ChannelFactory.Defaults.DEFAULT_BUFFER_SIZE, null);
        } else {
            return new BufferedChannel2<>(1, bufferOverflow, null);
        }
    }
}
