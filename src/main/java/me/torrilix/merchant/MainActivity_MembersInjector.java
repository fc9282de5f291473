/*
 * Holds the providers for MainActivity's auth manager and app-link bus dependencies.
 */
package me.torrilix.merchant;

import dagger.internal.Provider;


public final class MainActivity_MembersInjector {
  private Provider authManagerProvider;

  private Provider appLinkBusProvider;
}
