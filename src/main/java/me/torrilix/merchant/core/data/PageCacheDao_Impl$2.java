/*
 * Shared statement that deletes the page_cache row whose id matches its one parameter; the delete
 * callable binds the id, executes the statement and releases it.
 */
package me.torrilix.merchant.core.data;

import androidx.room.SharedSQLiteStatement;


class PageCacheDao_Impl$2 extends SharedSQLiteStatement {
    final PageCacheDao_Impl this$0;

    public PageCacheDao_Impl$2(final PageCacheDao_Impl dao, AppDatabase_Impl database) {
        super(database);
        this.this$0 = dao;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM page_cache WHERE id = ?";
    }
}
