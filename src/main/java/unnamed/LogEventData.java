/*
 * Value holder with final fields for one logged event: event and uptime times, an optional code,
 * an optional source extension as bytes or proto3 JSON text, a timezone offset and optional
 * network info. equals and hashCode cover the same seven fields, so equal events always hash
 * alike. Equality also works against any LogEventBase through its getters.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class LogEventData extends LogEventBase {
    public final Integer eventCode;
    public final long eventTimeMs;
    public final long eventUptimeMs;
    public final NetworkConnectionInfoImpl networkConnectionInfo;
    /**
     * Compared and hashed by content through Arrays, not by reference.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any LogEventBase can match, not only this class, because the remaining checks read the
        // other side through its getters.
        if (!(obj instanceof LogEventBase)) {
            return false;
        }
        LogEventBase logEventBase = (LogEventBase) obj;
        if (this.eventTimeMs == logEventBase.getEventTimeMs()) {
            Integer code = this.eventCode;
            if (code != null ? code.equals(logEventBase.getEventCode()) : logEventBase.getEventCode() == null) {
                if (this.eventUptimeMs == logEventBase.getEventUptimeMs()) {
                    // For another LogEventData the array field is read directly; any other
                    // implementation goes through getSourceExtension. Arrays.equals treats two
                    // nulls as equal.
                    if (Arrays.equals(this.sourceExtension, logEventBase instanceof LogEventData ? ((LogEventData) logEventBase).sourceExtension : logEventBase.getSourceExtension())) {
                        String json = this.sourceExtensionJsonProto3;
                        if (json != null ? json.equals(logEventBase.getSourceExtensionJsonProto3()) : logEventBase.getSourceExtensionJsonProto3() == null) {
                            if (this.timezoneOffsetSeconds == logEventBase.getTimezoneOffsetSeconds()) {
                                NetworkConnectionInfoImpl networkConnectionInfoImpl = this.networkConnectionInfo;
                                // A null network info matches only a null on the other side;
                                // otherwise the check is left to NetworkConnectionInfoImpl.equals.
                                if (networkConnectionInfoImpl == null) {
                                    if (logEventBase.getNetworkConnectionInfo() == null) {
                                        return true;
                                    }
                                } else if (networkConnectionInfoImpl.equals(logEventBase.getNetworkConnectionInfo())) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    @Nullable
    public final Integer getEventCode() {
        return this.eventCode;
    }

    @Override
    public final long getEventTimeMs() {
        return this.eventTimeMs;
    }

    @Override
    public final long getEventUptimeMs() {
        return this.eventUptimeMs;
    }

    @Override
    @Nullable
    public final NetworkConnectionInfo getNetworkConnectionInfo() {
        return this.networkConnectionInfo;
    }

    @Override
    @Nullable
    public final byte[] getSourceExtension() {
        return this.sourceExtension;
    }

    @Override
    @Nullable
    public final String getSourceExtensionJsonProto3() {
        return this.sourceExtensionJsonProto3;
    }

    @Override
    public final long getTimezoneOffsetSeconds() {
        return this.timezoneOffsetSeconds;
    }

    @Override
    public final int hashCode() {
        int codeHash;
        long timeMs = this.eventTimeMs;
        // Each long is folded to an int as value XOR value>>>32, and every step multiplies by
        // 1000003 and XORs in the next field's hash. With eventTimeMs 1 the fold is 1, so hash
        // starts at 1000003 ^ 1 = 1000002.
        int hash = 1000003 ^ ((int) (timeMs ^ (timeMs >>> 32)));
        Integer code = this.eventCode;
        // A null field adds 0 here and below, and Arrays.hashCode of a null array is also 0,
        // matching equals where two nulls are equal.
        int networkHash = 0;
        if (code == null) {
            codeHash = 0;
        } else {
            codeHash = code.hashCode();
        }
        int hashWithCode = (hash * 1000003) ^ codeHash;
        long uptimeMs = this.eventUptimeMs;
        int hashWithExtension = (((hashWithCode * 1000003) ^ ((int) (uptimeMs ^ (uptimeMs >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension);
        String json = this.sourceExtensionJsonProto3;
        int jsonHash = json == null ? 0 : json.hashCode();
        long offsetSeconds = this.timezoneOffsetSeconds;
        int hashWithOffset = (((hashWithExtension * 1000003) ^ jsonHash) * 1000003) ^ ((int) (offsetSeconds ^ (offsetSeconds >>> 32)));
        NetworkConnectionInfoImpl networkConnectionInfoImpl = this.networkConnectionInfo;
        if (networkConnectionInfoImpl != null) {
            networkHash = networkConnectionInfoImpl.hashCode();
        }
        return (hashWithOffset * 1000003) ^ networkHash;
    }

    @Override
    public final String toString() {
        // The byte array is printed element by element through Arrays.toString.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }

    public LogEventData(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfoImpl networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    /**
     * Field-by-field builder whose times and offset are boxed Longs, so a field never set stays
     * null.
     */
    public static final class Builder extends LogEventBase.Builder {
        public Integer eventCode;
        public Long eventTimeMs;
        public Long eventUptimeMs;
        public NetworkConnectionInfoImpl networkConnectionInfo;
        public byte[] sourceExtension;
        public String sourceExtensionJsonProto3;
        public Long timezoneOffsetSeconds;
    }
}
