/*
 * Empties the call_log table with the DAO's shared delete statement inside a transaction.
 */
package me.torrilix.merchant.core.data;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;



import java.util.concurrent.Callable;

class CallLogDao_Impl$5 implements Callable {
    CallLogDao_Impl this$0;

    @Override
    public final Object call() {
        // acquire borrows the shared statement, and the outer finally releases it after the
        // transaction ends, whether the delete committed or threw, so the next caller can reuse
        // it.
        final SupportSQLiteStatement _stmt = CallLogDao_Impl.getPreparedStmtOfClear(this.this$0).acquire();
        try {
            CallLogDao_Impl.getDatabase(this.this$0).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                CallLogDao_Impl.getDatabase(this.this$0).setTransactionSuccessful();
                return Unit.INSTANCE;
            }
            finally {
                CallLogDao_Impl.getDatabase(this.this$0).endTransaction();
            }
        }
        finally {
            CallLogDao_Impl.getPreparedStmtOfClear(this.this$0).release(_stmt);
        }
    }
}
