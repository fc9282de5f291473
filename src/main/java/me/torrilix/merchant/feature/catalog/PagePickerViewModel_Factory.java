/*
 * Dagger factory that builds a new PagePickerViewModel on each get(). It pulls a CatalogRepository
 * and a CatalogPrefs from its two providers for that instance.
 */
package me.torrilix.merchant.feature.catalog;

public final class PagePickerViewModel_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider repositoryProvider;

  private dagger.internal.Provider prefsProvider;

  @Override
  public final Object get() {
    CatalogRepository repository = (CatalogRepository) repositoryProvider.get();
    CatalogPrefs prefs = (CatalogPrefs) prefsProvider.get();
    return new PagePickerViewModel(repository, prefs);
  }
}
