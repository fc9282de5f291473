/*
 * Creates a new SessionStore on each get call and reads SharedPreferences from its provider every
 * time, so the provider's scope decides whether stores share preferences.
 */
package me.torrilix.merchant.core.session;

import dagger.internal.Provider;

import android.content.SharedPreferences;


public final class SessionStore_Factory implements dagger.internal.Factory {
  private Provider prefsProvider;

  public SessionStore_Factory(Provider prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public final Object get() {
    SharedPreferences prefs = (SharedPreferences) prefsProvider.get();
    return new SessionStore(prefs);
  }
}
