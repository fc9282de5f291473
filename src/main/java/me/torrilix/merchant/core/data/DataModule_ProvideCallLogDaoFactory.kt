/*
 * Dagger factory: each get asks the provider for AppDatabase, takes callLogDao from it and rejects
 * a null result.
 */
package me.torrilix.merchant.core.data

import dagger.internal.Preconditions
public class DataModule_ProvideCallLogDaoFactory(
  private val dbProvider: dagger.internal.Provider<AppDatabase>,
) : dagger.internal.Factory<CallLogDao> {
  public override fun get(): CallLogDao {
    val db: AppDatabase = dbProvider.get()
    val dao: CallLogDao = db.callLogDao()
    Preconditions.checkNotNullFromProvides(dao)
    return dao
  }
}
