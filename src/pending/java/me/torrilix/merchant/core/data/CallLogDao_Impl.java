package me.torrilix.merchant.core.data;

import G4.d_2;

import I4.c_2;

import androidx.room.e_2;
import androidx.room.g_2;
import androidx.room.r_2;
import androidx.room.v;

import java.util.ArrayList;

public final class CallLogDao_Impl implements CallLogDao {
  private final r_2 __db;

  private final g_2 __insertionAdapterOfCallLogEntity;

  private final v __preparedStmtOfClear;

  /**
   * The helpers built here keep a reference back to this DAO and reach its private fields only
   * through the static accessors below.
   */
  public CallLogDao_Impl(final AppDatabase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallLogEntity = new CallLogDao_Impl$1(this, __db);
    this.__preparedStmtOfClear = new CallLogDao_Impl$2(this, __db);
  }

  // Accessors used by the numbered helper classes of this DAO.
  public static r_2 getDatabase(CallLogDao_Impl dao) {
    return dao.__db;
  }

  public static g_2 getInsertionAdapter(CallLogDao_Impl dao) {
    return dao.__insertionAdapterOfCallLogEntity;
  }

  public static v getPreparedStmtOfClear(CallLogDao_Impl dao) {
    return dao.__preparedStmtOfClear;
  }

  @Override
  public final Object insertAll(final ArrayList rows, final d_2 $completion) {
    // The whole list goes to one callable, which stores it inside a single transaction.
    return e_2.c(__db, new CallLogDao_Impl$3(this, rows), (c_2) $completion);
  }
}
