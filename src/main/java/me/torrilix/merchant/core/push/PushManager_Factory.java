/*
 * Builds a new PushManager on each get call, taking the Context from the supplied provider at call
 * time rather than at construction.
 */
package me.torrilix.merchant.core.push;

import dagger.internal.Provider;

import android.content.Context;


public final class PushManager_Factory implements dagger.internal.Factory {
  private Provider contextProvider;

  public PushManager_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    return new PushManager(context);
  }
}
