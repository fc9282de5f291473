package me.torrilix.merchant.core.auth;

import android.content.Context;

import me.torrilix.merchant.core.network.TorriLixApi;
import me.torrilix.merchant.core.network.PersistentCookieJar;
import me.torrilix.merchant.core.session.SessionStore;

import y4.b_2;

/**
 * Builds a new AuthManager on every get(), taking each dependency from its provider at that
 * moment.
 */
public final class AuthManager_Factory implements b_2 {
  private b_2 apiProvider;

  private b_2 cookieJarProvider;

  private b_2 sessionStoreProvider;

  private b_2 tokenManagerProvider;

  private b_2 failureReporterProvider;

  private b_2 contextProvider;

  @Override
  public final Object get() {
    // The casts follow the constructor's parameter order. A provider of the wrong type fails here
    // with ClassCastException.
    return new AuthManager((TorriLixApi) apiProvider.get(), (PersistentCookieJar) cookieJarProvider.get(), (SessionStore) sessionStoreProvider.get(), (TokenManager) tokenManagerProvider.get(), (SignInFailureReporter) failureReporterProvider.get(), (Context) contextProvider.get());
  }
}
