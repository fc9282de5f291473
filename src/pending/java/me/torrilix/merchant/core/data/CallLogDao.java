package me.torrilix.merchant.core.data;

import G4.d_2;

import java.util.ArrayList;

/**
 * Local cache of call log entries.
 */
public interface CallLogDao {
    
    /**
     * Batch insert only. This DAO declares no read or delete.
     */
    Object insertAll(ArrayList rows, d_2 $completion);
}
