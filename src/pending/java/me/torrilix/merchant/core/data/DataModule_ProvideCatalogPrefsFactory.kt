package me.torrilix.merchant.core.data

import android.content.Context
import me.torrilix.merchant.feature.catalog.CatalogPrefs
import y4.Provider

public class DataModule_ProvideCatalogPrefsFactory(
  private val contextProvider: Provider<Context>,
) : Provider<CatalogPrefs> {
  /**
   * Builds a new CatalogPrefs per call, all wrapping the one shared catalog DataStore.
   */
  public override fun get(): CatalogPrefs {
    val context: Context = contextProvider.get()
    return CatalogPrefs(context.catalogDataStore)
  }
}
