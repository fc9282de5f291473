/*
 * Dagger factory that builds a new CallbackViewModel on each get() call from a CallbackRepository
 * and an Android Context, both taken from the providers given to the constructor.
 */
package me.torrilix.merchant.feature.callback;

import android.content.Context;

public final class CallbackViewModel_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider repositoryProvider;

  private dagger.internal.Provider appContextProvider;

  public CallbackViewModel_Factory(dagger.internal.Provider repositoryProvider,
      dagger.internal.Provider appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public final Object get() {
    // Provider order must match the constructor's parameter order; swapped providers throw
    // ClassCastException here.
    return new CallbackViewModel((CallbackRepository) repositoryProvider.get(), (Context) appContextProvider.get());
  }
}
