/*
 * Room DAO for cached activity-feed rows. Its suspend-style methods take a Continuation for batch
 * insert, bounded newest-first read and age-based delete. deleteOlderThan removes only rows with
 * ts strictly below the cutoff.
 */
package me.torrilix.merchant.core.data;

import kotlin.coroutines.Continuation;



import java.util.ArrayList;

/**
 * Activity feed cache, newest first.
 */
public interface ActivityDao {
    
    Object insertAll(java.util.List<ActivityEntity> rows, Continuation<? super kotlin.Unit> $completion);
    
    /**
     * Returns the 200 most recent rows.
     */
    Object getRecent(Continuation<? super java.util.List<ActivityEntity>> $completion);
    
    Object deleteOlderThan(long cutoffTs, Continuation<? super kotlin.Unit> $completion);
    
    public static final class DefaultImpls {
    }
}
