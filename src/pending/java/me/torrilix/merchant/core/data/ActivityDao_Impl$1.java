package me.torrilix.merchant.core.data;

import androidx.sqlite.db.SupportSQLiteStatement;


import androidx.room.EntityInsertionAdapter;

class ActivityDao_Impl$1 extends EntityInsertionAdapter {
    final ActivityDao_Impl dao;

    public ActivityDao_Impl$1(ActivityDao_Impl dao, AppDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String c() {
        // OR REPLACE: a row that clashes with an existing key overwrites it instead of failing the
        // batch.
        return "INSERT OR REPLACE INTO `activity` (`id`,`eventType`,`channel`,`pageId`,`ts`,`dataJson`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Binds values in the same order as the column list in c(). Null strings are bound as SQL
     * NULL.
     */
    @Override
    public final void e(SupportSQLiteStatement statement, Object value) {
        ActivityEntity entity = (ActivityEntity) value;
        if (entity.getId() == null) {
            statement.D(1);
        } else {
            statement.f(1, entity.getId());
        }
        if (entity.getEventType() == null) {
            statement.D(2);
        } else {
            statement.f(2, entity.getEventType());
        }
        if (entity.getChannel() == null) {
            statement.D(3);
        } else {
            statement.f(3, entity.getChannel());
        }
        if (entity.getPageId() == null) {
            statement.D(4);
        } else {
            statement.f(4, entity.getPageId());
        }
        // ts is a primitive long, so it is always bound and never NULL.
        statement.n(5, entity.getTs());
        if (entity.getDataJson() == null) {
            statement.D(6);
        } else {
            statement.f(6, entity.getDataJson());
        }
    }
}
