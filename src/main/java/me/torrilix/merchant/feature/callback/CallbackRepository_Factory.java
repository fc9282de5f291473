/*
 * Dagger factory that builds a new CallbackRepository on each get() call, pulling a TorriLixApi
 * and a PendingVoicemailDao from the two providers given to the constructor.
 */
package me.torrilix.merchant.feature.callback;

import me.torrilix.merchant.core.data.PendingVoicemailDao;
import me.torrilix.merchant.core.network.TorriLixApi;

public final class CallbackRepository_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider apiProvider;

  private dagger.internal.Provider voicemailDaoProvider;

  public CallbackRepository_Factory(dagger.internal.Provider apiProvider,
      dagger.internal.Provider voicemailDaoProvider) {
    this.apiProvider = apiProvider;
    this.voicemailDaoProvider = voicemailDaoProvider;
  }

  @Override
  public final Object get() {
    // The casts are unchecked, so a provider that yields another type throws ClassCastException
    // here rather than at construction.
    return new CallbackRepository((TorriLixApi) apiProvider.get(), (PendingVoicemailDao) voicemailDaoProvider.get());
  }
}
