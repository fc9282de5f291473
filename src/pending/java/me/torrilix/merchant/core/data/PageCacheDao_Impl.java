package me.torrilix.merchant.core.data;

import G4.d_2;

import I4.c_2;

import android.os.CancellationSignal;

import androidx.room.e_2;
import androidx.room.g_2;
import androidx.room.r_2;
import androidx.room.t_2;
import androidx.room.v;

import java.util.ArrayList;

public final class PageCacheDao_Impl implements PageCacheDao {
  private final r_2 __db;

  private final g_2 __insertionAdapterOfPageCacheEntity;

  private final v __preparedStmtOfDeleteById;

  public PageCacheDao_Impl(final AppDatabase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfPageCacheEntity = new PageCacheDao_Impl$1(this, __db);
    this.__preparedStmtOfDeleteById = new PageCacheDao_Impl$2(this, __db);
  }

  // Accessors used by the numbered helper classes of this DAO.
  public static r_2 getDatabase(PageCacheDao_Impl dao) {
    return dao.__db;
  }

  public static g_2 getInsertionAdapter(PageCacheDao_Impl dao) {
    return dao.__insertionAdapterOfPageCacheEntity;
  }

  public static v getPreparedStmtOfDeleteById(PageCacheDao_Impl dao) {
    return dao.__preparedStmtOfDeleteById;
  }

  @Override
  public final Object insertAll(final ArrayList pages, final d_2 $completion) {
    // The whole list is stored in one transaction by a single callable, so a failure leaves none
    // of it.
    return e_2.c(__db, new PageCacheDao_Impl$3(this, pages), (c_2) $completion);
  }

  @Override
  public final Object insert(final PageCacheEntity page, final d_2 $completion) {
    // This is the same single-transaction insert for one page. A row conflicting on a unique key
    // is replaced.
    return e_2.c(__db, new PageCacheDao_Impl$4(this, page), (c_2) $completion);
  }

  @Override
  public final Object deleteById(final String id, final d_2 $completion) {
    // The id is handed to the callable, which binds it when the callable runs rather than now.
    return e_2.c(__db, new PageCacheDao_Impl$5(this, id), (c_2) $completion);
  }

  @Override
  public final Object getAll(final d_2 $completion) {
    // Rows come back newest first by updatedAt. Rows with equal updatedAt have no guaranteed
    // order.
    final String _sql = "SELECT * FROM page_cache ORDER BY updatedAt DESC";
    final t_2 _statement = t_2.m(0, _sql);
    // A new signal is made on each call and passed along with the callable, so this query can be
    // cancelled on its own.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return e_2.b(__db, _cancellationSignal, new PageCacheDao_Impl$6(this, _statement), (c_2) $completion);
  }

  @Override
  public final Object getById(final String id, final c_2 $completion) {
    final String _sql = "SELECT * FROM page_cache WHERE id = ?";
    final t_2 _statement = t_2.m(1, _sql);
    // SQL placeholders are numbered from 1.
    int _argIndex = 1;
    // A null id makes "id = ?" compare against NULL, which matches no row, so the result is null.
    if (id == null) {
      _statement.D(_argIndex);
    } else {
      _statement.f(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return e_2.b(__db, _cancellationSignal, new PageCacheDao_Impl$7(this, _statement), $completion);
  }
}
