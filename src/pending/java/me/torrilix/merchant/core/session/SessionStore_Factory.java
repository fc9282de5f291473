package me.torrilix.merchant.core.session;

import android.content.SharedPreferences;

import y4.b_2;

/**
 * Each get() makes a new SessionStore around whatever SharedPreferences the provider returns.
 */
public final class SessionStore_Factory implements b_2 {
  private b_2 prefsProvider;

  @Override
  public final Object get() {
    SharedPreferences prefs = (SharedPreferences) prefsProvider.get();
    return new SessionStore(prefs);
  }
}
