package me.torrilix.merchant.feature.callback;

import me.torrilix.merchant.core.data.PendingVoicemailDao;
import me.torrilix.merchant.core.network.TorriLixApi;

/**
 * get() builds a new CallbackRepository on every call; nothing here caches the instance.
 */
public final class CallbackRepository_Factory implements y4.b_2 {
  private y4.b_2 apiProvider;

  private y4.b_2 voicemailDaoProvider;

  @Override
  public final Object get() {
    return new CallbackRepository((TorriLixApi) apiProvider.get(), (PendingVoicemailDao) voicemailDaoProvider.get());
  }
}
