/*
 * Inserts a list of page_cache rows in one transaction through the DAO's insertion adapter, so a
 * failure on any row rolls all of them back when endTransaction runs without the success flag. An
 * empty list commits a transaction that writes nothing, and Unit is returned to the suspending
 * insertAll.
 */
package me.torrilix.merchant.core.data;

import kotlin.Unit;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class PageCacheDao_Impl$3 implements Callable {
    final PageCacheDao_Impl this$0;
    final List val$rows;

    public PageCacheDao_Impl$3(final PageCacheDao_Impl dao, final java.util.List rows) {
        this.this$0 = dao;
        this.val$rows = rows;
    }

    @Override
    public final Object call() {
        PageCacheDao_Impl.getDatabase(this.this$0).beginTransaction();
        try {
            PageCacheDao_Impl.getInsertionAdapter(this.this$0).insert(this.val$rows);
            PageCacheDao_Impl.getDatabase(this.this$0).setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            PageCacheDao_Impl.getDatabase(this.this$0).endTransaction();
        }
    }
}
