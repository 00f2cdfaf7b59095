/*
 * Immutable value holding one exception's type, reason, stack frames, optional cause and overflow
 * count, exposed through the getters of the ExceptionInfo base. equals compares against any
 * ExceptionInfo through its getters rather than its fields. The cause is itself an ExceptionInfo,
 * so records can chain into a cause sequence.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ExceptionRecord extends FileEntry.Session.Event.AppState.Execution.ExceptionInfo {
    public final String type;
    public final String reason;
    /**
     * A ListHolder wrapper; equals and hashCode work on its inner list.
     */
    public final ListHolder<FileEntry.Session.Event.AppState.Execution.ThreadInfo.Frame> frames;
    public final FileEntry.Session.Event.AppState.Execution.ExceptionInfo causedBy;
    public final int overflowCount;

    public ExceptionRecord(String type, String reason, ListHolder _frames, FileEntry.Session.Event.AppState.Execution.ExceptionInfo causedBy, int overflow) {
        this.type = type;
        this.reason = reason;
        this.frames = _frames;
        this.causedBy = causedBy;
        this.overflowCount = overflow;
    }

    public ExceptionRecord() {
        throw null;
    }

    @Nullable
    @Override
    public final FileEntry.Session.Event.AppState.Execution.ExceptionInfo getCausedBy() {
        return causedBy;
    }

    @NonNull
    @Override
    public final ListHolder<FileEntry.Session.Event.AppState.Execution.ThreadInfo.Frame> getFrames() {
        return frames;
    }

    @Override
    public final int getOverflowCount() {
        return overflowCount;
    }

    @Nullable
    @Override
    public final String getReason() {
        return reason;
    }

    @NonNull
    @Override
    public final String getType() {
        return type;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        } else {
            if (o instanceof FileEntry.Session.Event.AppState.Execution.ExceptionInfo) {
                FileEntry.Session.Event.AppState.Execution.ExceptionInfo o_ = (FileEntry.Session.Event.AppState.Execution.ExceptionInfo) o;
                // reason and causedBy may be null and then match only a null on the other side.
                // type and frames are dereferenced directly, so they are expected to be non-null.
                result = type.equals(o_.getType()) && ((reason == null) ? o_.getReason() == null : reason.equals(o_.getReason())) && frames.list.equals(o_.getFrames()) && ((causedBy == null) ? o_.getCausedBy() == null : causedBy.equals(o_.getCausedBy())) && overflowCount == o_.getOverflowCount();
            } else {
                result = false;
            }
            return result;
        }
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next field, with a null reason or
        // cause contributing 0. Overflow wraps silently in int arithmetic.
        final int mod = 1000003;
        final int zeroDef = 0;
        int h = 1;
        h *= mod;
        h ^= type.hashCode();
        h *= mod;
        h ^= (reason == null) ? zeroDef : reason.hashCode();
        h *= mod;
        h ^= frames.list.hashCode();
        h *= mod;
        h ^= (causedBy == null) ? zeroDef : causedBy.hashCode();
        h *= mod;
        h ^= overflowCount;
        return h;
    }

    @Override
    public final String toString() {
        // The text starts with the type and reason pieces from buildFiveStrings, and the remaining
        // fields are appended in declaration order before the closing brace.
        return CommonHelper.buildFiveStrings("Exception{type=", type, ", reason=", reason, ", frames=").append(frames).append(", causedBy=").append(causedBy).append(", overflowCount=").append(overflowCount).append("}").toString();
    }
}
