/*
 * Stores voicemail records that are waiting to be processed in the `pending_voicemail` table, and
 * implements the DAO on Room's runtime helpers. Each method returns an `Object` and takes a
 * coroutine `Continuation`, so Kotlin callers see these as suspend functions that
 * `CoroutinesRoom.execute` runs off the caller's thread. Writes go through statements built once
 * in the constructor: a reusable insert adapter and two shared update/delete statements. Reads
 * acquire a pooled `RoomSQLiteQuery`, map cursor columns by name into `PendingVoicemailEntity`
 * objects, and release the query once the cursor is closed.
 */
package me.torrilix.merchant.core.data;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;



import android.database.Cursor;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


/**
 * Unchecked warnings are suppressed because the insertion adapter is used as a raw type, so `bind`
 * receives a plain `Object` that it casts to the entity itself.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PendingVoicemailDao_Impl implements PendingVoicemailDao {
  // Every method runs its SQL and transactions on this one database, which the constructor takes
  // as the app's `AppDatabase_Impl`.
  private final RoomDatabase db;

  // With INSERT OR REPLACE, a row that clashes with an existing unique key is replaced rather than
  // rejected, so inserting an entity whose row already exists overwrites all seven columns,
  // `attempts` included.
  private final EntityInsertionAdapter insertionAdapter;

  // Shared statements compile their SQL once and hand the compiled statement out through
  // `acquire`/`release`, so each caller must release what it acquired.
  private final SharedSQLiteStatement incrementAttemptsStatement;

  private final SharedSQLiteStatement deleteByIdStatement;

  public PendingVoicemailDao_Impl(@NonNull final AppDatabase_Impl db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter(db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholder order here must match the indices in `bind`: 1 id, 2 callId, 3 filePath,
        // 4 mimeType, 5 durationSec, 6 createdAt, 7 attempts.
        return "INSERT OR REPLACE INTO `pending_voicemail` (`id`,`callId`,`filePath`,`mimeType`,`durationSec`,`createdAt`,`attempts`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
        // Each nullable string column is bound as SQL NULL when the getter returns null, because
        // `bindString` is only given non-null values here.
        final PendingVoicemailEntity entity = (PendingVoicemailEntity) o;
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCallId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCallId());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFilePath());
        }
        if (entity.getMimeType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMimeType());
        }
        // The three numeric fields are primitives, so they are always bound, widened to long for
        // SQLite.
        statement.bindLong(5, entity.getDurationSec());
        statement.bindLong(6, entity.getCreatedAt());
        statement.bindLong(7, entity.getAttempts());
      }
    };
    this.incrementAttemptsStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // The increment happens inside SQL, so the stored count is read and raised in a single
        // statement and no entity has to be loaded first; an id with no matching row changes
        // nothing and raises no error.
        final String _query = "UPDATE pending_voicemail SET attempts = attempts + 1 WHERE id = ?";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM pending_voicemail WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PendingVoicemailEntity entity,
      final kotlin.coroutines.Continuation $completion) {
    // The `true` flag asks Room to run the callable in its transaction context. Inside it the code
    // still opens an explicit transaction around the adapter call.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(entity);
          // Marking the transaction successful before `endTransaction` is what commits the insert;
          // if `insert` throws, this line is skipped and `endTransaction` rolls the write back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final String id, final kotlin.coroutines.Continuation $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The id is bound before the transaction starts. The outer finally returns the statement
        // to the shared pool even when the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        try {
          db.beginTransaction();
          try {
            // The affected-row count is discarded, so deleting an id that is not stored completes
            // normally.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
          } finally {
            db.endTransaction();
          }
        } finally {
          deleteByIdStatement.release(_stmt);
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  @Override
  public Object incrementAttempts(final String id, final kotlin.coroutines.Continuation $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = incrementAttemptsStatement.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        try {
          db.beginTransaction();
          try {
            // This follows the same acquire, bind, transaction, release order as `deleteById`;
            // only the shared statement differs.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
          } finally {
            db.endTransaction();
          }
        } finally {
          incrementAttemptsStatement.release(_stmt);
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  @Override
  public Object findById(final String id, final kotlin.coroutines.Continuation $completion) {
    // The single `?` is bound here on the caller's thread. The pooled query is released in the
    // callable's finally block, after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pending_voicemail WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The signal is handed to `CoroutinesRoom.execute` so that cancelling the calling coroutine
    // can cancel the pending read.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal,
        new Callable<PendingVoicemailEntity>() {
          @Override
          @Nullable
          public PendingVoicemailEntity call() throws Exception {
            final Cursor _cursor = DBUtil.query(db, _statement, false, null);
            try {
              // Columns are looked up by name instead of position, so `SELECT *` column order does
              // not matter, and a column missing from the table makes the lookup throw.
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "callId");
              final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
              final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
              final int _cursorIndexOfDurationSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSec");
              final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
              final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
              final PendingVoicemailEntity _result;
              // Only the first row is mapped. An empty result makes the method resolve to null,
              // which is why the callable is marked `@Nullable`.
              if (_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpCallId;
                if (_cursor.isNull(_cursorIndexOfCallId)) {
                  _tmpCallId = null;
                } else {
                  _tmpCallId = _cursor.getString(_cursorIndexOfCallId);
                }
                final String _tmpFilePath;
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                  _tmpFilePath = null;
                } else {
                  _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                final String _tmpMimeType;
                if (_cursor.isNull(_cursorIndexOfMimeType)) {
                  _tmpMimeType = null;
                } else {
                  _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
                }
                final int _tmpDurationSec;
                _tmpDurationSec = _cursor.getInt(_cursorIndexOfDurationSec);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final int _tmpAttempts;
                _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
                // The constructor arguments follow the same field order as the insert columns, so
                // reading a row back rebuilds the entity that was written.
                _result = new PendingVoicemailEntity(_tmpId,_tmpCallId,_tmpFilePath,_tmpMimeType,_tmpDurationSec,_tmpCreatedAt,_tmpAttempts);
              } else {
                _result = null;
              }
              return _result;
            } finally {
              // The cursor is closed before the query is released, and both happen even if mapping
              // a column throws.
              _cursor.close();
              _statement.release();
            }
          }
        }, $completion);
  }

  @Override
  public Object getAll(final kotlin.coroutines.Continuation $completion) {
    // Rows come back oldest first by `createdAt`. For example, stored values 250, 100 and 180 are
    // returned in the order 100, 180, 250.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pending_voicemail ORDER BY createdAt ASC", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal,
        new Callable<List<PendingVoicemailEntity>>() {
          @Override
          @NonNull
          public List<PendingVoicemailEntity> call() throws Exception {
            final Cursor _cursor = DBUtil.query(db, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "callId");
              final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
              final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
              final int _cursorIndexOfDurationSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSec");
              final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
              final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
              // The list is presized to the cursor's row count so that adding each mapped item
              // does not grow the backing array.
              final List<PendingVoicemailEntity> _result = new ArrayList<PendingVoicemailEntity>(_cursor.getCount());
              // The cursor starts before the first row, so `moveToNext` visits every row once; an
              // empty table leaves the loop unentered and returns an empty list, not null.
              while (_cursor.moveToNext()) {
                final PendingVoicemailEntity _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpCallId;
                if (_cursor.isNull(_cursorIndexOfCallId)) {
                  _tmpCallId = null;
                } else {
                  _tmpCallId = _cursor.getString(_cursorIndexOfCallId);
                }
                final String _tmpFilePath;
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                  _tmpFilePath = null;
                } else {
                  _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                final String _tmpMimeType;
                if (_cursor.isNull(_cursorIndexOfMimeType)) {
                  _tmpMimeType = null;
                } else {
                  _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
                }
                final int _tmpDurationSec;
                _tmpDurationSec = _cursor.getInt(_cursorIndexOfDurationSec);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final int _tmpAttempts;
                _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
                // Each row is mapped exactly as in `findById`, with NULL strings becoming null
                // fields.
                _item = new PendingVoicemailEntity(_tmpId,_tmpCallId,_tmpFilePath,_tmpMimeType,_tmpDurationSec,_tmpCreatedAt,_tmpAttempts);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
              _statement.release();
            }
          }
        }, $completion);
  }
}
