package me.torrilix.merchant.core.data

import android.content.Context
import androidx.room.Room
public class DataModule_ProvideDatabaseFactory(
  private val contextProvider: dagger.internal.Provider<Context>,
) : dagger.internal.Factory<AppDatabase> {
  public override fun get(): AppDatabase = provideDatabase(contextProvider.get())

  public companion object {
    @JvmStatic
    public fun provideDatabase(context: Context): AppDatabase {
      // Renaming torrilix.db would open a fresh empty file rather than the existing one.
      val db = Room.databaseBuilder(context, AppDatabase::class.java,
          "torrilix.db")
      // Every upgrade path comes from allMigrations, since the database declares no
      // auto-migrations.
      db.addMigrations(*allMigrations())
      return db.build()
    }
  }
}
