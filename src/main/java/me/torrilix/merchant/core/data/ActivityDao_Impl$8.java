/*
 * Same row mapping as ActivityDao_Impl$7, but dao and statement are set through package-visible
 * fields instead of a constructor.
 */
package me.torrilix.merchant.core.data;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;


class ActivityDao_Impl$8 implements Callable<Object> {
    /**
     * Both fields must be assigned before call(). If either is null, the query fails with a
     * NullPointerException.
     */
    ActivityDao_Impl dao;
    
    RoomSQLiteQuery statement;
    
    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(ActivityDao_Impl.getDb(dao), statement, false, null);
        ArrayList list;
        try {
            // Looks up each column index by name once. A missing column makes CursorUtil throw.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
            int channelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel");
            int pageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageId");
            int tsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ts");
            int dataJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataJson");
            // Sized from cursor.getCount(), so the list holds exactly one entry per result row.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String eventType = cursor.isNull(eventTypeIndex) ? null : cursor.getString(eventTypeIndex);
                String channel = cursor.isNull(channelIndex) ? null : cursor.getString(channelIndex);
                String pageId = cursor.isNull(pageIdIndex) ? null : cursor.getString(pageIdIndex);
                long ts = cursor.getLong(tsIndex);
                String dataJson = cursor.isNull(dataJsonIndex) ? null : cursor.getString(dataJsonIndex);
                list.add(new ActivityEntity(id, eventType, channel, pageId, ts, dataJson));
            }
        } finally {
            // Releases the cursor and the query even if row mapping fails, so the query cannot be
            // run again after call().
            cursor.close();
            statement.release();
        }
        return list;
    }
}
