/*
 * Three cache-policy constants, in ordinal order IGNORE, RESPECT_PERFORMANCE, RESPECT_ALL;
 * CacheKey stores one of them.
 */
package app.imagecache;

public enum CachePolicy {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL,
}
