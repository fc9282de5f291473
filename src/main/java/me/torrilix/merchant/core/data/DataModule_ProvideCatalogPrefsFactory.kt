/*
 * Dagger factory whose get builds a new CatalogPrefs each time, wrapping the provided Context's
 * catalogDataStore preferences store.
 */
package me.torrilix.merchant.core.data

import android.content.Context
import me.torrilix.merchant.feature.catalog.CatalogPrefs
public class DataModule_ProvideCatalogPrefsFactory(
  private val contextProvider: dagger.internal.Provider<Context>,
) : dagger.internal.Factory<CatalogPrefs> {
  public override fun get(): CatalogPrefs {
    val context: Context = contextProvider.get()
    return CatalogPrefs(context.catalogDataStore)
  }
}
