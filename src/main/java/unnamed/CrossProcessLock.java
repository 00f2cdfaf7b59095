/*
 * One class serving three unrelated roles, chosen by constructor, with the two Object fields cast
 * to whatever that role needs. The FileChannel and FileLock constructor backs an exclusive lock
 * file shared across processes, created by create and released by release2. The filters
 * constructor backs filter, which shortens stack traces over 1024 frames. The CrashHandler
 * constructor backs then, which starts settings and report sending once app settings arrive.
 * Calling a method that belongs to another role throws ClassCastException, since the fields then
 * hold other types.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.concurrent.ExecutorService;

public final class CrossProcessLock implements SuccessContinuation, StackTraceFilter {

    /**
     * Holds the FileChannel, the StackTraceFilter array or the ExecutorService, depending on the
     * constructor used.
     */
    public final Object resource;

    public final Object state;

    public CrossProcessLock(FileChannel fileChannel, FileLock fileLock) {
        this.resource = fileChannel;
        this.state = fileLock;
    }

    public CrossProcessLock(StackTraceFilter... filters) {
        this.resource = filters;
        this.state = new StackTraceTrimmer(19);
    }

    public CrossProcessLock(CrashHandler crashHandler, ExecutorService executorService, String str) {
        this.state = crashHandler;
        this.resource = executorService;
    }

    /**
     * Returns null when the lock cannot be taken, so callers must check before calling release2.
     */
    public static CrossProcessLock create(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            // lock() blocks until no other process holds the lock on generatefid.lock in the app's
            // files directory.
            fileLock = fileChannel.lock();
            return new CrossProcessLock(fileChannel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Undo only what was acquired before the failure, ignoring errors from the cleanup
            // itself.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException e2) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e3) {
                }
            }
            return null;
        }
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTraceElements) {
        // Traces of 1024 frames or fewer are returned unchanged, without running any filter.
        if (stackTraceElements.length <= 1024) {
            return stackTraceElements;
        }
        StackTraceFilter[] filters = (StackTraceFilter[]) this.resource;
        StackTraceElement[] stackTraceElements2 = stackTraceElements;
        for (int i3 = 0; i3 < 1; i3++) {
            StackTraceFilter filter = filters[i3];
            if (stackTraceElements2.length <= 1024) {
                break;
            }
            stackTraceElements2 = filter.filter(stackTraceElements);
        }
        // If the filtered trace still exceeds 1024 frames, the StackTraceTrimmer built with 19 is
        // applied as a last step; for example 3000 frames filtered down to 1500 still go through
        // the trimmer.
        return stackTraceElements2.length > 1024 ? ((StackTraceTrimmer) this.state).filter(stackTraceElements2) : stackTraceElements2;
    }

    public void release2() {
        // The lock is released before its channel is closed; a failure in either is logged and
        // otherwise ignored.
        try {
            ((FileLock) this.state).release();
            ((FileChannel) this.resource).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
    @NonNull
    public Task then(@Nullable Object settings) {
        Task[] taskArr = new Task[2];
        // With null settings no report can be sent, so a task already completed with null is
        // returned.
        if (((Measurement2) settings) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.forResult(null);
        } else {
            taskArr[0] = ReportUtils.createSettingsTask(((CrashHandler) this.state).reporter);
            taskArr[1] = ((CrashHandler) this.state).reporter.settingsProvider.sendReports((ExecutorService) this.resource, null);
            // whenAll completes once both the settings task and the report-sending task finish.
            return Tasks.whenAll(taskArr);
        }
    }
}
