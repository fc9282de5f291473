/*
 * Dagger factory: on each get it fetches AppDatabase from its provider, returns its pageCacheDao,
 * and throws if that is null.
 */
package me.torrilix.merchant.core.data

import dagger.internal.Preconditions
public class DataModule_ProvidePageCacheDaoFactory(
  private val dbProvider: dagger.internal.Provider<AppDatabase>,
) : dagger.internal.Factory<PageCacheDao> {
  public override fun get(): PageCacheDao {
    val db: AppDatabase = dbProvider.get()
    val dao: PageCacheDao = db.pageCacheDao()
    Preconditions.checkNotNullFromProvides(dao)
    return dao
  }
}
