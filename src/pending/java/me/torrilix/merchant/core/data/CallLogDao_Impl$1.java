package me.torrilix.merchant.core.data;

import androidx.room.EntityInsertionAdapter;


class CallLogDao_Impl$1 extends EntityInsertionAdapter {
    final CallLogDao_Impl this$0;

    public CallLogDao_Impl$1(final CallLogDao_Impl dao, AppDatabase_Impl database) {
        super(database);
        this.this$0 = dao;
    }

    @Override
    public final String c() {
        // With OR REPLACE, a unique-key conflict makes SQLite delete the old row first, so a
        // repeated key within one batch keeps the last entity.
        return "INSERT OR REPLACE INTO `call_log` (`id`,`pageId`,`callerName`,`callerPhone`,`summary`,`createdAt`,`rawJson`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
        // Placeholders are numbered from 1 and follow the column list above, from id=1 to
        // rawJson=7. Changing either order alone writes values into the wrong columns. Every field
        // is a string, and a null one takes the D branch instead of f.
        final CallLogEntity entity = (CallLogEntity) item;
        if (entity.getId() == null) {
            statement.D(1);
        }
        else {
            statement.f(1, entity.getId());
        }
        if (entity.getPageId() == null) {
            statement.D(2);
        }
        else {
            statement.f(2, entity.getPageId());
        }
        if (entity.getCallerName() == null) {
            statement.D(3);
        }
        else {
            statement.f(3, entity.getCallerName());
        }
        if (entity.getCallerPhone() == null) {
            statement.D(4);
        }
        else {
            statement.f(4, entity.getCallerPhone());
        }
        if (entity.getSummary() == null) {
            statement.D(5);
        }
        else {
            statement.f(5, entity.getSummary());
        }
        if (entity.getCreatedAt() == null) {
            statement.D(6);
        }
        else {
            statement.f(6, entity.getCreatedAt());
        }
        if (entity.getRawJson() == null) {
            statement.D(7);
        }
        else {
            statement.f(7, entity.getRawJson());
        }
    }
}
