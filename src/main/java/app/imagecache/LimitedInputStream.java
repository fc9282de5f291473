/*
 * Wraps an InputStream and forwards reads, skip and close to it unchanged. available() returns a
 * fixed field instead of asking the wrapped stream. Any of the three read overloads sets that
 * field to 0 once it returns -1.
 */
package app.imagecache;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream stream;
    // Reported as a large count until the wrapped stream reaches its end.
    public int available;

    public final int available() {
        return available;
    }

    public final void close() throws IOException {
        stream.close();
    }

    public LimitedInputStream(InputStream inputStream) {
        this.stream = inputStream;
        this.available = 1073741824;
    }

    public final int read() throws IOException {
        int read = stream.read();
        // Only end of stream changes the count. A short read or a read of zero bytes leaves it
        // where it was.
        if (read == -1) {
            this.available = 0;
        }
        return read;
    }

    public final int read(byte[] buffer) throws IOException {
        int read = stream.read(buffer);
        if (read == -1) {
            this.available = 0;
        }
        return read;
    }

    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read = stream.read(buffer, offset, length);
        if (read == -1) {
            this.available = 0;
        }
        return read;
    }

    /**
     * skip does not touch available, so skipping to the end still reports the large count until a
     * later read returns -1.
     */
    public final long skip(long count) throws IOException {
        return stream.skip(count);
    }
}
