package me.torrilix.merchant;

import y4.b_2;

public final class TorriLixApp_MembersInjector {
    private b_2 pushManagerProvider;
    private b_2 updateManagerProvider;
    private b_2 workerFactoryProvider;
}
