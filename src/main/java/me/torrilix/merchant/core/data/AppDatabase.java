/*
 * Abstract Room database that exposes four DAOs: activity, page cache, pending voicemail and call
 * log. The concrete implementation supplies each abstract accessor, which callers use to reach the
 * tables.
 */
package me.torrilix.merchant.core.data;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.RoomDatabase;

/**
 * Room database for the local caches and pending queue.
 */
@StabilityInferred(parameters = 1)
public abstract class AppDatabase extends RoomDatabase {
    public static final int $stable = 0;
    
    public abstract me.torrilix.merchant.core.data.ActivityDao activityDao();
    
    public abstract me.torrilix.merchant.core.data.PageCacheDao pageCacheDao();
    
    public abstract me.torrilix.merchant.core.data.PendingVoicemailDao pendingVoicemailDao();
    
    public abstract me.torrilix.merchant.core.data.CallLogDao callLogDao();
}
