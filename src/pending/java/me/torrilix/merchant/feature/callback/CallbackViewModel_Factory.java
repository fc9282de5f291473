package me.torrilix.merchant.feature.callback;

import android.content.Context;

public final class CallbackViewModel_Factory implements y4.b_2 {
  private y4.b_2 repositoryProvider;

  private y4.b_2 appContextProvider;

  @Override
  public final Object get() {
    // Returns a fresh CallbackViewModel per call; the casts throw if a provider supplies another
    // type.
    return new CallbackViewModel((CallbackRepository) repositoryProvider.get(), (Context) appContextProvider.get());
  }
}
