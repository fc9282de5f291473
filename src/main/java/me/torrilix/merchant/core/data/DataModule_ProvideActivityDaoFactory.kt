/*
 * Dagger factory: each get pulls AppDatabase from its provider, returns its activityDao, and
 * throws if that DAO is null.
 */
package me.torrilix.merchant.core.data

import dagger.internal.Preconditions
public class DataModule_ProvideActivityDaoFactory(
  private val dbProvider: dagger.internal.Provider<AppDatabase>,
) : dagger.internal.Factory<ActivityDao> {
  public override fun get(): ActivityDao {
    val db: AppDatabase = dbProvider.get()
    val dao: ActivityDao = db.activityDao()
    Preconditions.checkNotNullFromProvides(dao)
    return dao
  }
}
