package me.torrilix.merchant.core.data;

import G4.d_2;

import I4.c_2;

import java.util.ArrayList;

/**
 * Activity feed cache, newest first.
 */
public interface ActivityDao {
    
    Object insertAll(ArrayList rows, d_2 $completion);
    
    /**
     * Returns the 200 most recent rows.
     */
    Object getRecent(c_2 $completion);
    
    /**
     * Removes rows whose ts is strictly below cutoffTs. A row at exactly cutoffTs is kept.
     */
    Object deleteOlderThan(long cutoffTs, d_2 $completion);
    
    public static final class DefaultImpls {
    }
}
