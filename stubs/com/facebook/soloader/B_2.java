// Stand-in for the obfuscated name of SoLoader's file locker, as the app's code was built against
// it: d takes the lock file in a directory, waiting while another process holds it.
package com.facebook.soloader;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public class B_2 implements Closeable {
    private final RandomAccessFile file;
    private final FileLock lock;

    private B_2(File lockFile) throws IOException {
        file = new RandomAccessFile(lockFile, "rw");
        lock = file.getChannel().lock();
    }

    public static B_2 d(File directory, File lockFile) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new B_2(lockFile);
    }

    @Override
    public void close() throws IOException {
        try {
            lock.release();
        } finally {
            file.close();
        }
    }
}
