/*
 * Reads at most one page_cache row from the given query into a PageCacheEntity, returning null
 * when nothing matched; the DAO's getById supplies the query with its id bound. Column indexes are
 * found by name first, then moveToFirst chooses between building the entity and returning null.
 * Closing the cursor and releasing the query run in finally, so the pooled query serves a single
 * call.
 */
package me.torrilix.merchant.core.data;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;


import java.util.concurrent.Callable;


class PageCacheDao_Impl$7 implements Callable {
    final PageCacheDao_Impl this$0;
    final RoomSQLiteQuery val$_statement;

    public PageCacheDao_Impl$7(final PageCacheDao_Impl dao, final RoomSQLiteQuery statement) {
        this.this$0 = dao;
        this.val$_statement = statement;
    }

    @Override
    public final Object call() {
        // The cursor is used as is, without copying and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(PageCacheDao_Impl.getDatabase(this.this$0), this.val$_statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfConfigJson = CursorUtil.getColumnIndexOrThrow(_cursor, "configJson");
            final int _cursorIndexOfProductCount = CursorUtil.getColumnIndexOrThrow(_cursor, "productCount");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            PageCacheEntity _result;
            // Only the first row counts; if several rows matched, the rest are left unread.
            if (_cursor.moveToFirst()) {
                // Each text column is checked for null so that stored NULLs become null fields.
                String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                }
                else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                }
                else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                String _tmpSlug;
                if (_cursor.isNull(_cursorIndexOfSlug)) {
                    _tmpSlug = null;
                }
                else {
                    _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                }
                String _tmpConfigJson;
                if (_cursor.isNull(_cursorIndexOfConfigJson)) {
                    _tmpConfigJson = null;
                }
                else {
                    _tmpConfigJson = _cursor.getString(_cursorIndexOfConfigJson);
                }
                // A row stored with productCount NULL reads back as null rather than 0, while a
                // stored 5 reads back as 5.
                Integer _tmpProductCount;
                if (_cursor.isNull(_cursorIndexOfProductCount)) {
                    _tmpProductCount = null;
                }
                else {
                    _tmpProductCount = _cursor.getInt(_cursorIndexOfProductCount);
                }
                // updatedAt is always read as a long, with no null check, to fill the entity's
                // primitive field.
                final long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _result = new PageCacheEntity(_tmpId, _tmpTitle, _tmpSlug, _tmpConfigJson, _tmpProductCount, _tmpUpdatedAt);
            }
            else {
                // The suspending getById then resolves to null.
                _result = null;
            }
            return _result;
        }
        finally {
            _cursor.close();
            this.val$_statement.release();
        }
    }
}
