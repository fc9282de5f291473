/*
 * Turns one PageCacheEntity into the six parameters of Room's insert-or-replace statement for
 * page_cache. The DAO's single insert and its list insert both use it, calling bind once per row.
 */
package me.torrilix.merchant.core.data;

import androidx.room.EntityInsertionAdapter;


class PageCacheDao_Impl$1 extends EntityInsertionAdapter {
    final PageCacheDao_Impl this$0;

    public PageCacheDao_Impl$1(final PageCacheDao_Impl dao, AppDatabase_Impl database) {
        super(database);
        this.this$0 = dao;
    }

    @Override
    public final String createQuery() {
        // A row that clashes on a unique key is replaced rather than rejected, so writing a page
        // again whose key already exists overwrites the stored copy.
        return "INSERT OR REPLACE INTO `page_cache` (`id`,`title`,`slug`,`configJson`,`productCount`,`updatedAt`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
        final PageCacheEntity entity = (PageCacheEntity) item;
        if (entity.getId() == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, entity.getTitle());
        }
        if (entity.getSlug() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, entity.getSlug());
        }
        if (entity.getConfigJson() == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, entity.getConfigJson());
        }
        // productCount is nullable, so NULL stays distinct from zero; a count of 12 binds as the
        // integer 12.
        if (entity.getProductCount() == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindLong(5, entity.getProductCount().intValue());
        }
        // updatedAt is a primitive, so it is always bound and never NULL.
        statement.bindLong(6, entity.getUpdatedAt());
    }
}
