/*
 * Defers one file operation until invoke is called. The operation code fixed at construction
 * selects which of six static helpers receives the file, and invoke returns that helper's result
 * unchanged.
 */
package unnamed;

import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;

import java.io.File;

public final class FileOperationTask implements ValueProducer {

    public final File file;
    public final int operation;

    public FileOperationTask(File file, int operation) {
        this.operation = operation;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        switch (operation) {
            case 0:
                return BrazeFileUtils.h(file);
            case 1:
                return BrazeFileUtils.g(file);
            case 2:
                return BrazeFileUtils.m(file);
            case 3:
                return BrazeImageUtils.f(file);
            case 4:
                return com.braze.triggers.managers.a.c(file);
            // Any code outside 0 to 4, negatives included, falls through to this helper.
            default:
                return com.braze.triggers.managers.a.b(file);
        }
    }
}
