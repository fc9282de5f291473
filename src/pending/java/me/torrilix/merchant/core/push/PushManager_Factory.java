package me.torrilix.merchant.core.push;

import android.content.Context;

import y4.b_2;

/**
 * Builds a new PushManager on every get(), asking the context provider each time.
 */
public final class PushManager_Factory implements b_2 {
  private b_2 contextProvider;

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    return new PushManager(context);
  }
}
