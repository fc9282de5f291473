/*
 * Empties the activity table through the DAO's shared clear statement inside a transaction.
 */
package me.torrilix.merchant.core.data;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;



import java.util.concurrent.Callable;

class ActivityDao_Impl$6 implements Callable<Object> {
    /**
     * No constructor sets this field, so it must be assigned before call(), or getClearStatement
     * fails with a NullPointerException.
     */
    ActivityDao_Impl dao;
    
    @Override
    public final Object call() {
        SupportSQLiteStatement statement = ActivityDao_Impl.getClearStatement(dao).acquire();
        try {
            ActivityDao_Impl.getDb(dao).beginTransaction();
            try {
                statement.executeUpdateDelete();
                ActivityDao_Impl.getDb(dao).setTransactionSuccessful();
            } finally {
                ActivityDao_Impl.getDb(dao).endTransaction();
            }
        } finally {
            // Releases the statement even if the delete throws, so the shared statement can be
            // acquired again.
            ActivityDao_Impl.getClearStatement(dao).release(statement);
        }
        return Unit.INSTANCE;
    }
}
