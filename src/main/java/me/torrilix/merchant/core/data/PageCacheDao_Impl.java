/*
 * Backs PageCacheDao with Room. Writes go through an insertion adapter and a delete statement that
 * are built once in the constructor and shared, and each operation is wrapped in a Callable from
 * the PageCacheDao_Impl$n classes and run by CoroutinesRoom.execute. The write paths pass true so
 * that Room runs them on its transaction executor. The two reads pass false and build a pooled
 * RoomSQLiteQuery, which their callable releases after use.
 */
package me.torrilix.merchant.core.data;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import kotlin.coroutines.Continuation;



import android.os.CancellationSignal;


import java.util.ArrayList;

public final class PageCacheDao_Impl implements PageCacheDao {
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertAll; it binds each PageCacheEntity into the insert-or-replace
   * statement.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPageCacheEntity;

  /**
   * Reused across deleteById calls; each callable acquires it and releases it when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PageCacheDao_Impl(final AppDatabase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfPageCacheEntity = new PageCacheDao_Impl$1(this, __db);
    this.__preparedStmtOfDeleteById = new PageCacheDao_Impl$2(this, __db);
  }

  // Accessors used by the numbered helper classes of this DAO.
  public static RoomDatabase getDatabase(PageCacheDao_Impl dao) {
    return dao.__db;
  }

  public static EntityInsertionAdapter getInsertionAdapter(PageCacheDao_Impl dao) {
    return dao.__insertionAdapterOfPageCacheEntity;
  }

  public static SharedSQLiteStatement getPreparedStmtOfDeleteById(PageCacheDao_Impl dao) {
    return dao.__preparedStmtOfDeleteById;
  }

  @Override
  public final Object insertAll(final java.util.List pages, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new PageCacheDao_Impl$3(this, pages), $completion);
  }

  @Override
  public final Object insert(final PageCacheEntity page, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new PageCacheDao_Impl$4(this, page), $completion);
  }

  @Override
  public final Object deleteById(final String id, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new PageCacheDao_Impl$5(this, id), $completion);
  }

  @Override
  public final Object getAll(final Continuation $completion) {
    // Newest first: rows with a larger updatedAt come earlier, so a page updated at 200 is listed
    // before one updated at 100.
    final String _sql = "SELECT * FROM page_cache ORDER BY updatedAt DESC";
    // There are no arguments to bind; the query comes from Room's pool, and the callable releases
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new PageCacheDao_Impl$6(this, _statement), $completion);
  }

  @Override
  public final Object getById(final String id, final Continuation $completion) {
    final String _sql = "SELECT * FROM page_cache WHERE id = ?";
    // One placeholder; a null id binds NULL, which matches no row, so the result resolves to null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new PageCacheDao_Impl$7(this, _statement), $completion);
  }
}
