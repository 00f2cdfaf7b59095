/*
 * Holds a protobuf message either as a parsed value, as its serialized bytes, or both, filling in
 * each form on demand under this object's lock.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

public class LazyProtoHolder {

    static {
        ProtoInit.ensureLoaded();
    }

    public volatile MessageLite value;
    public volatile ByteString bytes;


    /**
     * Double-checked lock: only the first caller that finds no value stores the given message,
     * paired with empty bytes; later calls return the stored value.
     */
    public final MessageLite ensureValue(MessageLite messageLite) {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        this.value = messageLite;
                        this.bytes = ByteString.EMPTY;
                    } catch (InvalidProtocolBufferException unused) {
                        this.value = messageLite;
                        this.bytes = ByteString.EMPTY;
                    }
                }
            }
        }
        return this.value;
    }

    /**
     * Lazily serializes the value, or uses empty bytes when there is no value, and caches the
     * result.
     */
    public final ByteString getBytes() {
        if (this.bytes != null) {
            return this.bytes;
        }
        synchronized (this) {
            if (this.bytes == null) {
                if (this.value == null) {
                    this.bytes = ByteString.EMPTY;
                } else {
                    this.bytes = this.value.toByteString();
                }
                return this.bytes;
            }
            return this.bytes;
        }
    }

    @Override
    public boolean equals(Object obj) {
        MessageLite messageLiteMLE;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyProtoHolder)) {
            return false;
        }
        LazyProtoHolder lazyProtoHolder = (LazyProtoHolder) obj;
        MessageLite messageLite = this.value;
        MessageLite messageLite2 = lazyProtoHolder.value;
        // With no parsed value on either side, the serialized bytes are compared.
        if (messageLite == null && messageLite2 == null) {
            return getBytes().equals(lazyProtoHolder.getBytes());
        }
        if (messageLite == null || messageLite2 == null) {
            if (messageLite != null) {
                // When only one side has a value, the other side gets the default instance of that
                // type stored through ensureValue, and then the messages are compared; this call
                // changes the other holder.
                return messageLite.equals(lazyProtoHolder.ensureValue(messageLite.getDefaultInstanceForType()));
            }
            messageLiteMLE = ensureValue(messageLite2.getDefaultInstanceForType());
        } else {
            return messageLite.equals(messageLite2);
        }
        return messageLiteMLE.equals(messageLite2);
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal holders hashing alike, whichever form each one holds.
        return 1;
    }
}
