/*
 * Insertion adapter that writes ActivityEntity rows into the activity table. INSERT OR REPLACE
 * overwrites any existing row with the same key instead of failing.
 */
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
    public final String createQuery() {
        // The six placeholders are numbered 1 to 6 in this column order, and bind() must use the
        // same indices.
        return "INSERT OR REPLACE INTO `activity` (`id`,`eventType`,`channel`,`pageId`,`ts`,`dataJson`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        ActivityEntity entity = (ActivityEntity) value;
        // A null field is written with bindNull instead of bindString, so the column stores SQL
        // NULL.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
        if (entity.getEventType() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getEventType());
        }
        if (entity.getChannel() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getChannel());
        }
        if (entity.getPageId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getPageId());
        }
        // ts is a primitive long, so it is always bound and never NULL.
        statement.bindLong(5, entity.getTs());
        if (entity.getDataJson() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getDataJson());
        }
    }
}
