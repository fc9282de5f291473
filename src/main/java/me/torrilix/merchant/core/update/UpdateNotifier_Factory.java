/*
 * Builds a new UpdateNotifier on each get call from the Context that contextProvider supplies at
 * call time.
 */
package me.torrilix.merchant.core.update;

import dagger.internal.Provider;

import android.content.Context;


public final class UpdateNotifier_Factory implements dagger.internal.Factory {
  private Provider contextProvider;

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    return new UpdateNotifier(context);
  }
}
