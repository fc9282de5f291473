/*
 * Inserts a whole batch of rows inside one transaction, so either every row is written or none is.
 */
package me.torrilix.merchant.core.data;

import kotlin.Unit;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ActivityDao_Impl$4 implements Callable {
    final ActivityDao_Impl dao;
    final List rows;

    public ActivityDao_Impl$4(ActivityDao_Impl dao, java.util.List rows) {
        this.dao = dao;
        this.rows = rows;
    }

    @Override
    public final Object call() {
        ActivityDao_Impl.getDb(dao).beginTransaction();
        try {
            ActivityDao_Impl.getInsertionAdapter(dao).insert(rows);
            // Reached only if insert did not throw. Without this mark, endTransaction in the
            // finally block rolls the batch back.
            ActivityDao_Impl.getDb(dao).setTransactionSuccessful();
        } finally {
            ActivityDao_Impl.getDb(dao).endTransaction();
        }
        return Unit.INSTANCE;
    }
}
