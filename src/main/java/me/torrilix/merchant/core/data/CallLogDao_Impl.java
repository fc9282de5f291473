/*
 * Implements the call_log insert by pairing the database with an insertion adapter for single rows
 * and a shared clear statement, both built once in the constructor. insertAll wraps the list in a
 * transactional callable and hands it to Room's coroutine executor.
 */
package me.torrilix.merchant.core.data;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import kotlin.coroutines.Continuation;




import java.util.ArrayList;

public final class CallLogDao_Impl implements CallLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCallLogEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public CallLogDao_Impl(final AppDatabase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallLogEntity = new CallLogDao_Impl$1(this, __db);
    this.__preparedStmtOfClear = new CallLogDao_Impl$2(this, __db);
  }

  // Accessors used by the numbered helper classes of this DAO.
  public static RoomDatabase getDatabase(CallLogDao_Impl dao) {
    return dao.__db;
  }

  public static EntityInsertionAdapter getInsertionAdapter(CallLogDao_Impl dao) {
    return dao.__insertionAdapterOfCallLogEntity;
  }

  public static SharedSQLiteStatement getPreparedStmtOfClear(CallLogDao_Impl dao) {
    return dao.__preparedStmtOfClear;
  }

  @Override
  public final Object insertAll(final java.util.List rows, final Continuation $completion) {
    // true routes the work through Room's transaction executor; the returned Object is either the
    // result or a suspension marker for the caller's continuation.
    return CoroutinesRoom.execute(__db, true, new CallLogDao_Impl$3(this, rows), $completion);
  }
}
