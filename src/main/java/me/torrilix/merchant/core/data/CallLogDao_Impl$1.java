/*
 * Binds one CallLogEntity into Room's insert statement for the call_log table, so the DAO's
 * insertion adapter can write rows one at a time or as a list. createQuery supplies the SQL once,
 * and bind is called for each row to fill the seven placeholders in the column order of that SQL.
 */
package me.torrilix.merchant.core.data;

import androidx.room.EntityInsertionAdapter;


class CallLogDao_Impl$1 extends EntityInsertionAdapter {
    final CallLogDao_Impl this$0;

    public CallLogDao_Impl$1(final CallLogDao_Impl dao, AppDatabase_Impl database) {
        super(database);
        this.this$0 = dao;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a unique key deletes that
        // row and takes its place instead of failing the insert.
        return "INSERT OR REPLACE INTO `call_log` (`id`,`pageId`,`callerName`,`callerPhone`,`summary`,`createdAt`,`rawJson`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
        // Each field goes to the placeholder at the same position, 1 to 7, and a null field is
        // bound as SQL NULL because bindString rejects null.
        final CallLogEntity entity = (CallLogEntity) item;
        if (entity.getId() == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, entity.getId());
        }
        if (entity.getPageId() == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, entity.getPageId());
        }
        if (entity.getCallerName() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, entity.getCallerName());
        }
        if (entity.getCallerPhone() == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, entity.getCallerPhone());
        }
        if (entity.getSummary() == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(5, entity.getSummary());
        }
        if (entity.getCreatedAt() == null) {
            statement.bindNull(6);
        }
        else {
            statement.bindString(6, entity.getCreatedAt());
        }
        if (entity.getRawJson() == null) {
            statement.bindNull(7);
        }
        else {
            statement.bindString(7, entity.getRawJson());
        }
    }
}
