package me.torrilix.merchant.core.push;

import y4.b_2;

/**
 * Holds the providers for the service's push manager and session store; no injection step is
 * declared here.
 */
public final class TorriLixMessagingService_MembersInjector {
  private b_2 pushManagerProvider;

  private b_2 sessionStoreProvider;
}
