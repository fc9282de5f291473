package me.torrilix.merchant;

import y4.b_2;

/**
 * Holds only provider fields and declares no injection methods.
 */
public final class MainActivity_MembersInjector {
  private b_2 authManagerProvider;

  private b_2 appLinkBusProvider;
}
