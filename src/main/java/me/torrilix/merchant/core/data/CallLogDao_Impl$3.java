/*
 * Inserts a list of call_log rows as one transaction through the DAO's insertion adapter.
 * setTransactionSuccessful is reached only if every insert succeeds, and endTransaction in finally
 * then commits, or rolls back if an insert threw. It returns Unit for the suspending caller.
 */
package me.torrilix.merchant.core.data;

import kotlin.Unit;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class CallLogDao_Impl$3 implements Callable {
    final CallLogDao_Impl this$0;
    final List val$rows;

    public CallLogDao_Impl$3(final CallLogDao_Impl dao, final java.util.List rows) {
        this.this$0 = dao;
        this.val$rows = rows;
    }

    @Override
    public final Object call() {
        CallLogDao_Impl.getDatabase(this.this$0).beginTransaction();
        try {
            CallLogDao_Impl.getInsertionAdapter(this.this$0).insert(this.val$rows);
            CallLogDao_Impl.getDatabase(this.this$0).setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            CallLogDao_Impl.getDatabase(this.this$0).endTransaction();
        }
    }
}
