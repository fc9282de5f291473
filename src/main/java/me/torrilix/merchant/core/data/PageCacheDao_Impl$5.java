/*
 * Deletes the page_cache row with the captured id, using the DAO's shared delete statement inside
 * a transaction.
 */
package me.torrilix.merchant.core.data;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;



import java.util.concurrent.Callable;

class PageCacheDao_Impl$5 implements Callable {
    final PageCacheDao_Impl this$0;
    final String val$id;

    public PageCacheDao_Impl$5(final PageCacheDao_Impl dao, final String id) {
        this.this$0 = dao;
        this.val$id = id;
    }

    @Override
    public final Object call() {
        // The id is bound before the try, and the statement is released in the outer finally
        // whether the delete committed or threw.
        final SupportSQLiteStatement _stmt = PageCacheDao_Impl.getPreparedStmtOfDeleteById(this.this$0).acquire();
        final String id = this.val$id;
        // A null id binds SQL NULL, and since id = NULL is never true in SQL, that call deletes
        // nothing.
        if (id == null) {
            _stmt.bindNull(1);
        }
        else {
            _stmt.bindString(1, id);
        }
        try {
            PageCacheDao_Impl.getDatabase(this.this$0).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                PageCacheDao_Impl.getDatabase(this.this$0).setTransactionSuccessful();
                return Unit.INSTANCE;
            }
            finally {
                PageCacheDao_Impl.getDatabase(this.this$0).endTransaction();
            }
        }
        finally {
            PageCacheDao_Impl.getPreparedStmtOfDeleteById(this.this$0).release(_stmt);
        }
    }
}
