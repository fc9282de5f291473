/*
 * Runs a query supplied by the caller and maps at most one result row into a CallLogEntity,
 * returning null when the query matches nothing. Column indexes are resolved by name up front,
 * then moveToFirst decides between building the entity and returning null. The pooled
 * RoomSQLiteQuery is released and the cursor closed in finally, so each query object serves one
 * call only.
 */
package me.torrilix.merchant.core.data;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;


import java.util.concurrent.Callable;


class CallLogDao_Impl$7 implements Callable {
    CallLogDao_Impl this$0;
    RoomSQLiteQuery val$_statement;

    @Override
    public final Object call() {
        // The cursor is read directly, not copied, and no cancellation signal reaches the query.
        final Cursor _cursor = DBUtil.query(CallLogDao_Impl.getDatabase(this.this$0), this.val$_statement, false, null);
        try {
            // A result missing any of these seven names makes getColumnIndexOrThrow throw before
            // any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
            final int _cursorIndexOfCallerName = CursorUtil.getColumnIndexOrThrow(_cursor, "callerName");
            final int _cursorIndexOfCallerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "callerPhone");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfRawJson = CursorUtil.getColumnIndexOrThrow(_cursor, "rawJson");
            CallLogEntity _result;
            // Only the first row is read, and any further matching rows are ignored; for example,
            // two matching rows still yield one entity, built from whichever row the query put
            // first.
            if (_cursor.moveToFirst()) {
                String _tmpId;
                // Each text column is checked for null so that a stored NULL is carried over as a
                // Java null field.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                }
                else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                String _tmpPageId;
                if (_cursor.isNull(_cursorIndexOfPageId)) {
                    _tmpPageId = null;
                }
                else {
                    _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
                }
                String _tmpCallerName;
                if (_cursor.isNull(_cursorIndexOfCallerName)) {
                    _tmpCallerName = null;
                }
                else {
                    _tmpCallerName = _cursor.getString(_cursorIndexOfCallerName);
                }
                String _tmpCallerPhone;
                if (_cursor.isNull(_cursorIndexOfCallerPhone)) {
                    _tmpCallerPhone = null;
                }
                else {
                    _tmpCallerPhone = _cursor.getString(_cursorIndexOfCallerPhone);
                }
                String _tmpSummary;
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                }
                else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                }
                String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                }
                else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                String _tmpRawJson;
                if (_cursor.isNull(_cursorIndexOfRawJson)) {
                    _tmpRawJson = null;
                }
                else {
                    _tmpRawJson = _cursor.getString(_cursorIndexOfRawJson);
                }
                // The constructor arguments follow the table's column order: id, pageId,
                // callerName, callerPhone, summary, createdAt, rawJson.
                _result = new CallLogEntity(_tmpId, _tmpPageId, _tmpCallerName, _tmpCallerPhone, _tmpSummary, _tmpCreatedAt, _tmpRawJson);
            }
            else {
                // With no row, the suspending caller receives null.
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
