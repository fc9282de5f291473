/*
 * Inserts one page_cache row for the DAO's insert, inside its own transaction.
 */
package me.torrilix.merchant.core.data;

import kotlin.Unit;


import java.util.concurrent.Callable;

class PageCacheDao_Impl$4 implements Callable {
    final PageCacheDao_Impl this$0;
    final PageCacheEntity val$row;

    public PageCacheDao_Impl$4(final PageCacheDao_Impl dao, final PageCacheEntity row) {
        this.this$0 = dao;
        this.val$row = row;
    }

    @Override
    public final Object call() {
        PageCacheDao_Impl.getDatabase(this.this$0).beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls back, so the exception reaches the suspending caller with
            // nothing written.
            PageCacheDao_Impl.getInsertionAdapter(this.this$0).insert(this.val$row);
            PageCacheDao_Impl.getDatabase(this.this$0).setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            PageCacheDao_Impl.getDatabase(this.this$0).endTransaction();
        }
    }
}
