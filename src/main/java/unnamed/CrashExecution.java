/*
 * Holds one crash execution record of threads, exception, app exit info, signal and binary images
 * as fixed fields behind accessors. equals accepts any Execution and compares it part by part
 * through its accessors, using list items for the two lists. hashCode mixes the same five parts in
 * the same order.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CrashExecution extends FileEntry.Session.Event.Application.Execution {
    public final ReportList<FileEntry.Session.Event.Application.Execution.BinaryImage> binaries;
    public final CrashAppExitInfo appExitInfo;
    public final CrashExceptionInfo exception;
    public final CrashSignal signal;
    public final ReportList<FileEntry.Session.Event.Application.Execution.ThreadInfo> threads;

    /**
     * threads, exception and appExitInfo may be null; signal and binaries are dereferenced in
     * equals and hashCode without checks, so they must not be.
     */
    public CrashExecution(ReportList list, CrashExceptionInfo exceptionInfo, CrashAppExitInfo exitInfo, CrashSignal crashSignal, ReportList list2) {
        this.threads = list;
        this.exception = exceptionInfo;
        this.appExitInfo = exitInfo;
        this.signal = crashSignal;
        this.binaries = list2;
    }

    // Unused; always throws
    public CrashExecution() {
        throw null;
    }

    @Override
    @Nullable
    public FileEntry.ApplicationExitInfo appExitInfo() {
        return this.appExitInfo;
    }

    @Override
    @NonNull
    public ReportList<FileEntry.Session.Event.Application.Execution.BinaryImage> binaries() {
        return this.binaries;
    }

    @Override
    @Nullable
    public FileEntry.Session.Event.Application.Execution.ExceptionInfo exception() {
        return this.exception;
    }

    @Override
    @NonNull
    public FileEntry.Session.Event.Application.Execution.Signal signal() {
        return this.signal;
    }

    @Override
    @Nullable
    public ReportList<FileEntry.Session.Event.Application.Execution.ThreadInfo> threads() {
        return this.threads;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FileEntry.Session.Event.Application.Execution) {
            FileEntry.Session.Event.Application.Execution execution = (FileEntry.Session.Event.Application.Execution) obj;
            ReportList<FileEntry.Session.Event.Application.Execution.ThreadInfo> threadList = this.threads;
            // Each nullable part matches when both sides are null, or when this side's value, or
            // its list items, equals the other side's accessor result; the first mismatch returns
            // false.
            if (threadList != null ? threadList.items.equals(execution.threads()) : execution.threads() == null) {
                CrashExceptionInfo exceptionInfo = this.exception;
                if (exceptionInfo != null ? exceptionInfo.equals(execution.exception()) : execution.exception() == null) {
                    CrashAppExitInfo exitInfo = this.appExitInfo;
                    if (exitInfo != null ? exitInfo.equals(execution.appExitInfo()) : execution.appExitInfo() == null) {
                        // signal and binaries are compared last and without null checks.
                        if (this.signal.equals(execution.signal()) && this.binaries.items.equals(execution.binaries())) {
                            return true;
                        }
                        return false;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        ReportList<FileEntry.Session.Event.Application.Execution.ThreadInfo> threadList = this.threads;
        int i = 0;
        // Each part is XORed into the running value, which is then multiplied by 1000003 with int
        // overflow wrapping, and a null part counts as 0; with threads null this first step gives
        // (0 ^ 1000003) * 1000003.
        int hashCode = ((threadList == null ? 0 : threadList.items.hashCode()) ^ 1000003) * 1000003;
        CrashExceptionInfo exceptionInfo = this.exception;
        int hashCode2 = (hashCode ^ (exceptionInfo == null ? 0 : exceptionInfo.hashCode())) * 1000003;
        CrashAppExitInfo exitInfo = this.appExitInfo;
        if (exitInfo != null) {
            i = exitInfo.hashCode();
        }
        return ((((hashCode2 ^ i) * 1000003) ^ this.signal.hashCode()) * 1000003) ^ this.binaries.items.hashCode();
    }

    @Override
    public String toString() {
        // Prints the list objects themselves, not their items.
        return "Execution{threads=" + this.threads + ", exception=" + this.exception + ", appExitInfo=" + this.appExitInfo + ", signal=" + this.signal + ", binaries=" + this.binaries + "}";
    }
}
