/*
 * Dagger factory that builds a new CasesRepository on each get call, pulling a TorriLixApi from
 * the provider given to the constructor and casting it.
 */
package me.torrilix.merchant.feature.cases;

import me.torrilix.merchant.core.network.TorriLixApi;

public final class CasesRepository_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider apiProvider;

  public CasesRepository_Factory(dagger.internal.Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    TorriLixApi api = (TorriLixApi) apiProvider.get();
    return new CasesRepository(api);
  }
}
