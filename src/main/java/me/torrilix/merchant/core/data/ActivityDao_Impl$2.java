/*
 * Reusable statement that deletes activity rows whose ts is below its one parameter.
 * ActivityDao_Impl$5 binds and runs it.
 */
package me.torrilix.merchant.core.data;

import androidx.room.SharedSQLiteStatement;

class ActivityDao_Impl$2 extends SharedSQLiteStatement {
    final ActivityDao_Impl dao;

    public ActivityDao_Impl$2(ActivityDao_Impl dao, AppDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM activity WHERE ts < ?";
    }
}
