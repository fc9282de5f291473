/*
 * Room implementation of ActivityDao. Each operation is wrapped in a Callable task and run through
 * CoroutinesRoom, so the caller suspends until the database work completes. The constructor builds
 * the insertion adapter and both shared delete statements once, and the static getters hand them
 * to the task classes, which run the actual SQL.
 */
package me.torrilix.merchant.core.data;

import kotlin.coroutines.Continuation;



import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;

public final class ActivityDao_Impl implements ActivityDao {
    private final RoomDatabase __db;
    
    private final EntityInsertionAdapter __insertionAdapterOfActivityEntity;
    
    private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;
    
    private final SharedSQLiteStatement __preparedStmtOfClear;
    
    public ActivityDao_Impl(final AppDatabase_Impl __db) {
        super();
        this.__db = __db;
        // Adapters and statements are built once per DAO and reused by every call.
        this.__insertionAdapterOfActivityEntity = new ActivityDao_Impl$1(this, __db);
        this.__preparedStmtOfDeleteOlderThan = new ActivityDao_Impl$2(this, __db);
        this.__preparedStmtOfClear = new ActivityDao_Impl$3(this, __db);
    }
    
    /**
     * Static accessors let the separate task classes reach these private fields.
     */
    public static RoomDatabase getDb(ActivityDao_Impl dao) {
        return dao.__db;
    }
    
    public static EntityInsertionAdapter getInsertionAdapter(ActivityDao_Impl dao) {
        return dao.__insertionAdapterOfActivityEntity;
    }
    
    public static SharedSQLiteStatement getClearStatement(ActivityDao_Impl dao) {
        return dao.__preparedStmtOfClear;
    }
    
    public static SharedSQLiteStatement getDeleteOlderThanStatement(ActivityDao_Impl dao) {
        return dao.__preparedStmtOfDeleteOlderThan;
    }
    
    @Override
    public final Object insertAll(final java.util.List rows, Continuation $completion) {
        // The true flag runs the task in a transaction context. ActivityDao_Impl$4 also opens its
        // own transaction around the insert.
        return CoroutinesRoom.execute(__db, true, new ActivityDao_Impl$4(this, rows), $completion);
    }
    
    @Override
    public final Object deleteOlderThan(final long cutoffTs, Continuation $completion) {
        // Goes through the shared delete statement, so concurrent calls take turns acquiring it.
        return CoroutinesRoom.execute(__db, true, new ActivityDao_Impl$5(this, cutoffTs), $completion);
    }
    
    @Override
    public final Object getRecent(Continuation $completion) {
        // A new query is acquired on each call and released by ActivityDao_Impl$7 after it runs,
        // so a query is never reused between calls.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM activity ORDER BY ts DESC LIMIT ?", 1);
        // The limit is bound as a parameter: at most 200 rows, newest ts first.
        statement.bindLong(1, 200);
        // The signal lets CoroutinesRoom cancel the running query if the calling coroutine is
        // cancelled.
        CancellationSignal signal = new CancellationSignal();
        // A read-only query, so false skips the transaction wrapper.
        return CoroutinesRoom.execute(__db, false, signal, new ActivityDao_Impl$7(this, statement), $completion);
    }
}
