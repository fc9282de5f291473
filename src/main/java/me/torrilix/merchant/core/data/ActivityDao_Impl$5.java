/*
 * Deletes activity rows older than beforeTs, using the DAO's shared statement inside a
 * transaction.
 */
package me.torrilix.merchant.core.data;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;



import java.util.concurrent.Callable;

class ActivityDao_Impl$5 implements Callable {
    final ActivityDao_Impl dao;
    final long beforeTs;

    public ActivityDao_Impl$5(ActivityDao_Impl dao, long beforeTs) {
        this.dao = dao;
        this.beforeTs = beforeTs;
    }

    @Override
    public final Object call() {
        // The statement is released in the outer finally, so it returns to the shared pool even
        // when the delete or the transaction throws.
        SupportSQLiteStatement statement = ActivityDao_Impl.getDeleteOlderThanStatement(dao).acquire();
        // Bound before the transaction starts. For example, beforeTs 5000 deletes a row at ts 4999
        // and keeps one at 5000.
        statement.bindLong(1, beforeTs);
        try {
            ActivityDao_Impl.getDb(dao).beginTransaction();
            try {
                statement.executeUpdateDelete();
                ActivityDao_Impl.getDb(dao).setTransactionSuccessful();
            } finally {
                ActivityDao_Impl.getDb(dao).endTransaction();
            }
        } finally {
            ActivityDao_Impl.getDeleteOlderThanStatement(dao).release(statement);
        }
        return Unit.INSTANCE;
    }
}
