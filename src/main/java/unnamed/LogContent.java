/*
 * An immutable log entry that holds only its content string. Equality is decided by content
 * against any Log implementation, not only against this class.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class LogContent extends CrashReport.Session.Event.Log {
    public final String content;

    public LogContent(final String content) {
        super();
        this.content = content;
    }

    @NonNull
    @Override
    public final String getContent() {
        return content;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof CrashReport.Session.Event.Log) {
            CrashReport.Session.Event.Log that = ((CrashReport.Session.Event.Log) other);
            // Compares against getContent() of any Log, so two different Log implementations with
            // the same text are equal.
            return (content).equals(that.getContent());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 1000003 and XORs in the content's hash. For example, content whose hash is 0
        // yields 1000003.
        int hash = 1_000_003;
        hash = hash ^ content.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "Log{content=" + content + "}";
    }
}
