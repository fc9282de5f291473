/*
 * Dagger factory that creates a new CatalogRepository on every get, fetching the network API, the
 * page cache DAO and the integrity reporter from three providers.
 */
package me.torrilix.merchant.feature.catalog;

import me.torrilix.merchant.core.data.PageCacheDao;
import me.torrilix.merchant.core.integrity.AppIntegrityReporter;
import me.torrilix.merchant.core.network.TorriLixApi;

public final class CatalogRepository_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider apiProvider;

  private dagger.internal.Provider integrityReporterProvider;

  private dagger.internal.Provider pageCacheDaoProvider;

  @Override
  public Object get() {
    TorriLixApi api = (TorriLixApi) apiProvider.get();
    // Dependencies are fetched in constructor argument order, which differs from the order in
    // which the provider fields are declared.
    PageCacheDao pageCacheDao = (PageCacheDao) pageCacheDaoProvider.get();
    AppIntegrityReporter integrityReporter = (AppIntegrityReporter) integrityReporterProvider.get();
    return new CatalogRepository(api, pageCacheDao, integrityReporter);
  }
}
