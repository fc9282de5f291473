package me.torrilix.merchant.core.data

import W1.ErrorLogger
public class DataModule_ProvidePageCacheDaoFactory(
  private val dbProvider: dagger.internal.Provider<AppDatabase>,
) : dagger.internal.Factory<PageCacheDao> {
  /**
   * Fetches the database on each call; the DAO itself is cached inside AppDatabase_Impl.
   */
  public override fun get(): PageCacheDao {
    val db: AppDatabase = dbProvider.get()
    val dao: PageCacheDao = db.pageCacheDao()
    ErrorLogger.checkNotNull(dao)
    return dao
  }
}
