/*
 * Holds the reusable statement that deletes every row of call_log; a caller acquires it, executes
 * it and releases it back for the next use.
 */
package me.torrilix.merchant.core.data;

import androidx.room.SharedSQLiteStatement;


class CallLogDao_Impl$2 extends SharedSQLiteStatement {
    final CallLogDao_Impl this$0;

    public CallLogDao_Impl$2(final CallLogDao_Impl dao, AppDatabase_Impl database) {
        super(database);
        this.this$0 = dao;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM call_log";
    }
}
