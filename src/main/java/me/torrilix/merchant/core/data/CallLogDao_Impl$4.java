/*
 * Writes a single call_log row inside its own transaction through the DAO's insertion adapter, and
 * commits only when the insert returns. call() reads both fields, so they must be set before it
 * runs.
 */
package me.torrilix.merchant.core.data;

import kotlin.Unit;


import java.util.concurrent.Callable;

class CallLogDao_Impl$4 implements Callable {
    CallLogDao_Impl this$0;
    CallLogEntity val$row;

    @Override
    public final Object call() {
        CallLogDao_Impl.getDatabase(this.this$0).beginTransaction();
        try {
            CallLogDao_Impl.getInsertionAdapter(this.this$0).insert(this.val$row);
            CallLogDao_Impl.getDatabase(this.this$0).setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            CallLogDao_Impl.getDatabase(this.this$0).endTransaction();
        }
    }
}
