/*
 * Holds two providers, named for a push manager and a session store.
 */
package me.torrilix.merchant.core.push;

import dagger.internal.Provider;


public final class TorriLixMessagingService_MembersInjector {
  private Provider pushManagerProvider;

  private Provider sessionStoreProvider;
}
