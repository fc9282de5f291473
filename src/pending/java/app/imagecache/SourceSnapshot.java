/*
 * Serves a file from an okio FileSystem as a BufferedSource, opening it on the first source() call
 * and returning the same object afterwards. close marks the instance closed and passes the open
 * source and the extra resource to x2.e_2.a, and later source() calls throw. Both methods are
 * synchronized on the instance, so a close cannot interleave with an open.
 */
package app.imagecache;

import okio.BufferedSource;
import okio.Path;

import java.io.Closeable;


public final class SourceSnapshot extends SnapshotBase {

    public final String key;
    public final Path path;
    public final okio.FileSystem fileSystem;
    public final Closeable resource;

    public BufferedSource bufferedSource;

    public boolean closed;

    /**
     * Always null in this class, so callers of metadata() must handle a missing value.
     */
    public final R4.a_2 metadata() {
        return null;
    }

    public SourceSnapshot(Path path, okio.FileSystem fileSystem, String key, Closeable resource) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.key = key;
        this.resource = resource;
    }

    public final synchronized void close() {
        closed = true;
        BufferedSource source = bufferedSource;
        if (source != null) {
            x2.e_2.a(source);
        }
        Closeable closeable = resource;
        if (closeable != null) {
            x2.e_2.a(closeable);
        }
    }

    public final synchronized okio.BufferedSource source() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        BufferedSource source = bufferedSource;
        if (source != null) {
            return source;
        }
        // closed is checked first, so the file is never opened after close, and the cache means
        // the path is opened at most once per instance.
        BufferedSource opened = c3.a_2.h(fileSystem.i(path));
        bufferedSource = opened;
        return opened;
    }
}
