/*
 * Reusable statement that deletes every activity row. ActivityDao_Impl$6 acquires it, runs it and
 * releases it.
 */
package me.torrilix.merchant.core.data;

import androidx.room.SharedSQLiteStatement;

class ActivityDao_Impl$3 extends SharedSQLiteStatement {
    final ActivityDao_Impl dao;

    public ActivityDao_Impl$3(ActivityDao_Impl dao, AppDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM activity";
    }
}
