/*
 * Runs a prepared activity query and maps every cursor row to an ActivityEntity, keeping the
 * cursor's order, so the SQL ORDER BY decides the list order.
 */
package me.torrilix.merchant.core.data;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;


class ActivityDao_Impl$7 implements Callable {
    final ActivityDao_Impl dao;
    final RoomSQLiteQuery statement;

    public ActivityDao_Impl$7(ActivityDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // The query runs with no cancellation signal passed at this level.
        Cursor cursor = DBUtil.query(ActivityDao_Impl.getDb(dao), statement, false, null);
        ArrayList list;
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws here instead of giving wrong data later.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
            int channelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel");
            int pageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageId");
            int tsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ts");
            int dataJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataJson");
            // The list is sized to the row count, so adding rows never resizes it.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each nullable text column is checked with isNull first, so a NULL column becomes
                // a null field.
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String eventType = cursor.isNull(eventTypeIndex) ? null : cursor.getString(eventTypeIndex);
                String channel = cursor.isNull(channelIndex) ? null : cursor.getString(channelIndex);
                String pageId = cursor.isNull(pageIdIndex) ? null : cursor.getString(pageIdIndex);
                long ts = cursor.getLong(tsIndex);
                String dataJson = cursor.isNull(dataJsonIndex) ? null : cursor.getString(dataJsonIndex);
                list.add(new ActivityEntity(id, eventType, channel, pageId, ts, dataJson));
            }
        } finally {
            // Closing the cursor and releasing the query in finally frees both even when mapping
            // throws. After release, this query object must not be run again.
            cursor.close();
            statement.release();
        }
        return list;
    }
}
