/*
 * Subclass of R4.a_2 that passes 0 to its superclass constructor.
 */
package app.imagecache;

public final class NoopCacheKey extends R4.a_2 {
    public NoopCacheKey() {
        super(0);
    }
}
