/*
 * Builds AuthManager from six providers and asks each provider for its dependency only when get()
 * runs, not when the factory is built.
 */
package me.torrilix.merchant.core.auth;

import dagger.internal.Provider;

import android.content.Context;

import me.torrilix.merchant.core.network.TorriLixApi;
import me.torrilix.merchant.core.network.PersistentCookieJar;
import me.torrilix.merchant.core.session.SessionStore;


public final class AuthManager_Factory implements dagger.internal.Factory {
  private Provider apiProvider;

  private Provider cookieJarProvider;

  private Provider sessionStoreProvider;

  private Provider tokenManagerProvider;

  private Provider failureReporterProvider;

  private Provider contextProvider;

  /**
   * Only stores the providers. No dependency is resolved here, so a provider that fails does so
   * only on a later get().
   */
  public AuthManager_Factory(Provider apiProvider, Provider cookieJarProvider,
      Provider sessionStoreProvider, Provider tokenManagerProvider,
      Provider failureReporterProvider, Provider contextProvider) {
    this.apiProvider = apiProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.failureReporterProvider = failureReporterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // Each call resolves the six providers in argument order and constructs a new AuthManager. A
    // provider that yields the wrong type makes its cast throw ClassCastException.
    return new AuthManager((TorriLixApi) apiProvider.get(), (PersistentCookieJar) cookieJarProvider.get(), (SessionStore) sessionStoreProvider.get(), (TokenManager) tokenManagerProvider.get(), (SignInFailureReporter) failureReporterProvider.get(), (Context) contextProvider.get());
  }
}
