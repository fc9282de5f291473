/*
 * Holds provider fields named for the push manager, update manager and worker factory.
 */
package me.torrilix.merchant;

import dagger.internal.Provider;


public final class TorriLixApp_MembersInjector {
    private Provider pushManagerProvider;
    private Provider updateManagerProvider;
    private Provider workerFactoryProvider;
}
