package me.torrilix.merchant.core.update;

import android.content.Context;

import y4.b_2;

public final class UpdateNotifier_Factory implements b_2 {
  private b_2 contextProvider;

  /**
   * Builds a new UpdateNotifier per get() from the context the provider returns.
   */
  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    return new UpdateNotifier(context);
  }
}
