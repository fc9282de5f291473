/*
 * Pairs a cache policy with an i5.i built from the permit count. Every CacheKey equals every other
 * regardless of policy or permits, and the class hash keeps hashCode consistent with that.
 */
package app.imagecache;

public final class CacheKey {
    public final CachePolicy policy;
    public final i5.i limiter;

    public CacheKey(int permits, CachePolicy policy) {
        this.policy = policy;
        int ignored = i5.j_2.a;
        limiter = new i5.i(permits, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CacheKey;
    }

    @Override
    public final int hashCode() {
        return CacheKey.class.hashCode();
    }
}
