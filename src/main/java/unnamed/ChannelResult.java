/*
 * Wraps a channel operation result in which value is either a real element or a Failed marker,
 * with Closed as the Failed subtype that carries the closing cause. Equality and hashing go only
 * by the wrapped value, so two results holding equal elements are equal.
 */
package unnamed;

public final class ChannelResult<T>
{
    /**
     * Shared marker for a failed attempt that is not a close.
     */
    public static final Failed FAILED;
    public final Object value;
    
    static {
        FAILED = new Failed();
    }
    
    public ChannelResult(final Object value) {
        this.value = value;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Intrinsics.areEqual treats two null values as equal, so two results wrapping null
        // compare equal.
        return o instanceof ChannelResult && Intrinsics.areEqual(this.value, ((ChannelResult)o).value);
    }
    
    @Override
    public final int hashCode() {
        final Object value = this.value;
        int hashCode;
        // A null value hashes to 0, matching the null-tolerant equals.
        if (value == null) {
            hashCode = 0;
        }
        else {
            hashCode = value.hashCode();
        }
        return hashCode;
    }
    
    @Override
    public final String toString() {
        final Object value = this.value;
        String s;
        // A Closed value prints as "Closed(cause)"; any other value, for example 42, prints as
        // "Value(42)".
        if (value instanceof Closed) {
            s = ((Closed)value).toString();
        }
        else {
            final StringBuilder sb = new StringBuilder();
            sb.append("Value(");
            sb.append(value);
            sb.append(')');
            s = sb.toString();
        }
        return s;
    }
    
    public static class Failed
    {
        @Override
        public String toString() {
            return "Failed";
        }
    }
    
    /**
     * Failed subtype recording why the channel closed; cause may be null.
     */
    public static final class Closed extends Failed
    {
        public final Throwable cause;
        
        public Closed(final Throwable cause) {
            this.cause = cause;
        }
        
        @Override
        public final boolean equals(final Object o) {
            boolean b = false;
            if (o instanceof Closed) {
                final Throwable cause = ((Closed)o).cause;
                final Throwable cause2 = this.cause;
                boolean b2 = b;
                // Equal only when both causes are equal under areEqual, so two closes with null
                // causes match.
                if (Intrinsics.areEqual((Object)cause2, (Object)cause)) {
                    b2 = true;
                }
                return b2;
            }
            return false;
        }
        
        @Override
        public final int hashCode() {
            final Throwable cause = this.cause;
            int hashCode;
            if (cause == null) {
                hashCode = 0;
            }
            else {
                hashCode = cause.hashCode();
            }
            return hashCode;
        }
        
        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("Closed(");
            sb.append(this.cause);
            sb.append(')');
            return sb.toString();
        }
    }
}
