package me.torrilix.merchant.core.data;

import kotlin.coroutines.Continuation;



import java.util.ArrayList;

/**
 * Activity feed cache, newest first.
 */
public interface ActivityDao {
    
    Object insertAll(ArrayList rows, Continuation $completion);
    
    /**
     * Returns the 200 most recent rows.
     */
    Object getRecent(Continuation $completion);
    
    /**
     * Removes rows whose ts is strictly below cutoffTs. A row at exactly cutoffTs is kept.
     */
    Object deleteOlderThan(long cutoffTs, Continuation $completion);
    
    public static final class DefaultImpls {
    }
}
