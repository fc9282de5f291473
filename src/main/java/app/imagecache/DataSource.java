/*
 * Four data-source constants in ordinal order: MEMORY_CACHE, MEMORY, DISK, NETWORK.
 */
package app.imagecache;

public enum DataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK,
}
