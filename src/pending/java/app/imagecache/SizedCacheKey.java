/*
 * Subclass of R4.a_2 that passes 0 upward and stores an integer size.
 */
package app.imagecache;

public final class SizedCacheKey extends R4.a_2 {

    public final int size;

    public SizedCacheKey(int size) {
        super(0);
        this.size = size;
    }
}
