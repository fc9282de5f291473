package me.torrilix.merchant.core.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;



/**
 * Room database migrations.
 */
public final class MigrationsKt
{
    /**
     * Migration from DB version 1 to 2.
     * Adds a `productCount` column to `page_cache` and purges cache entries
     * whose `configJson` is longer than 524288 characters.
     */
    private static final Migration MIGRATION_1_2;
    
    static {
        MIGRATION_1_2 = new Migration(1, 2) {
            @Override
            public final void migrate(final SupportSQLiteDatabase receiver) {
                // Existing rows get NULL in the new column, which the page readers turn into a
                // null productCount.
                receiver.execSQL("ALTER TABLE page_cache ADD COLUMN productCount INTEGER");
                // 524288 is 512 × 1024. For text values SQLite length() counts characters, so
                // longer cached configs are dropped.
                receiver.execSQL("DELETE FROM page_cache WHERE length(configJson) > 524288");
            }
        };
    }
    
    public static final Migration getMigration1To2() {
        return MigrationsKt.MIGRATION_1_2;
    }
}
