/*
 * Closeable base exposing an R4.a_2 metadata value and an okio BufferedSource.
 */
package app.imagecache;

import java.io.Closeable;

public abstract class SnapshotBase implements Closeable {

    public abstract R4.a_2 metadata();

    public abstract okio.BufferedSource source();
}
