package me.torrilix.merchant.core.data;

import kotlin.coroutines.Continuation;


import java.util.ArrayList;

/**
 * Local cache of call log entries.
 */
public interface CallLogDao {
    
    /**
     * Batch insert only. This DAO declares no read or delete.
     */
    Object insertAll(java.util.List<CallLogEntity> rows, Continuation<? super kotlin.Unit> $completion);
}
