/*
 * File operations on java.nio.file: an atomic move that replaces the target, and a metadata read
 * that does not follow symbolic links. Both wrap their bodies in a catch-all that rethrows through
 * sneakyThrow, so checked IOExceptions escape without a throws clause. A timestamp of zero
 * milliseconds is reported as null.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioFileSystem extends FileSystemBase {
/**
 * Zero maps to null, so a time reported as the epoch, 0 millis, comes back as absent.
 */
public static Long toNullableMillis(FileTime time) {
    long millis = time.toMillis();
    return millis == 0L ? null : millis;
}


@Override
public String toString() {
    return "NioSystemFileSystem";
}

@Override
public void atomicMove(FilePath source, FilePath target) {
    try {
        Intrinsics.checkNotNullParameter(target, "target");

        try {
            // ATOMIC_MOVE with REPLACE_EXISTING replaces an existing target in one step. A missing
            // source surfaces as FileNotFoundException and an unsupported option as an
            // IOException.
            Files.move(source.toNioPath(), target.toNioPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        } catch (NoSuchFileException e) {
            throw new FileNotFoundException(e.getMessage());
        } catch (UnsupportedOperationException e) {
            throw new IOException("atomic move not supported");
        }
    } catch (Throwable thrown) {
        // sneakyThrow throws on its own; this outer throw only gives the compiler a terminating
        // statement.
        throw sneakyThrow(thrown);
    }
}

@Override
public FileMetadata readMetadata(FilePath path) {
    try {
        Intrinsics.checkNotNullParameter(path, "path");
        Path nioPath = path.toNioPath();

        BasicFileAttributes attributes;
        try {
            // NOFOLLOW_LINKS reads the link's own attributes, so a symlink reports neither a
            // regular file nor a directory.
            LinkOption[] options = new LinkOption[]{LinkOption.NOFOLLOW_LINKS};
            attributes = Files.readAttributes(nioPath, BasicFileAttributes.class, options);
        } catch (FileSystemException e) {
            return null;
        }

        Path symlinkPath = attributes.isSymbolicLink() ? Files.readSymbolicLink(nioPath) : null;
        boolean isRegularFile = attributes.isRegularFile();
        boolean isDirectory = attributes.isDirectory();
        if (symlinkPath != null) {
            String separator = FilePath.DIRECTORY_SEPARATOR;
            FilePath.Companion.get(symlinkPath.toString(), false);
        }

        Long size = attributes.size();
        FileTime time = attributes.creationTime();
        Long createdAtMillis = time != null ? toNullableMillis(time) : null;
        time = attributes.lastModifiedTime();
        Long lastModifiedAtMillis = time != null ? toNullableMillis(time) : null;
        time = attributes.lastAccessTime();
        Long lastAccessedAtMillis = time != null ? toNullableMillis(time) : null;

        return new FileMetadata(isRegularFile, isDirectory, size, createdAtMillis, lastModifiedAtMillis, lastAccessedAtMillis);
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
}

// Rethrows checked exceptions without declaring them.
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast erases to Throwable, so the original exception is thrown unchanged.
    throw (T) thrown;
}
}
