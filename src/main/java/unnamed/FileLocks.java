/*
 * Opens a lock file, creating it if needed, and takes an exclusive lock on the whole file through
 * its channel; the lock lasts as long as the channel is open, so closing the returned object
 * releases it.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;

/**
 * An exclusive lock on a file, released by close().
 */
public final class FileLocks implements Closeable {
    private final FileChannel channel;

    private FileLocks(FileChannel channel) {
        this.channel = channel;
    }

    /**
     * Waits while another process holds the lock.
     */
    public static FileLocks acquire(File directory, File lockFile) throws IOException {
        FileChannel channel = FileChannel.open(lockFile.toPath(), StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        try {
            // lock() blocks until granted; on any failure the channel is closed before rethrowing,
            // so the open file handle does not leak.
            channel.lock();
        } catch (IOException | RuntimeException e) {
            channel.close();
            throw e;
        }
        return new FileLocks(channel);
    }

    @Override
    public void close() throws IOException {
        channel.close();
    }
}
