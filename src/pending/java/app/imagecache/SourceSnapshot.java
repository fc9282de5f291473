package app.imagecache;

import java.io.Closeable;

import y5.B_2;
import y5.y_2;

public final class SourceSnapshot extends SnapshotBase {

    public final String key;
    public final y_2 path;
    public final y5.n_2 fileSystem;
    public final Closeable resource;

    public B_2 bufferedSource;

    public boolean closed;

    /**
     * Always null for this snapshot type, so callers must cope with missing metadata.
     */
    public final R4.a_2 metadata() {
        return null;
    }

    public SourceSnapshot(y_2 path, y5.n_2 fileSystem, String key, Closeable resource) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.key = key;
        this.resource = resource;
    }

    /**
     * Shares this object's lock with source(), so no source is opened after close has set the
     * flag.
     */
    public final synchronized void close() {
        closed = true;
        B_2 source = bufferedSource;
        if (source != null) {
            x2.e_2.a(source);
        }
        // The resource is closed even if source() was never called.
        Closeable closeable = resource;
        if (closeable != null) {
            x2.e_2.a(closeable);
        }
    }

    /**
     * Opens lazily on the first call and then returns the same buffered source. Throws once
     * closed.
     */
    public final synchronized y5.j_2 source() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        B_2 source = bufferedSource;
        if (source != null) {
            return source;
        }
        B_2 opened = c3.a_2.h(fileSystem.i(path));
        bufferedSource = opened;
        return opened;
    }
}
