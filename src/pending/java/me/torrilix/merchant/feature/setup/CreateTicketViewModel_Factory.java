package me.torrilix.merchant.feature.setup;

import me.torrilix.merchant.core.network.TorriLixApi;

import y4.b_2;

public final class CreateTicketViewModel_Factory implements b_2 {
    private b_2 apiProvider;

    /**
     * Builds a new view model on every call; nothing is cached.
     */
    @Override
    public final Object get() {
        return new CreateTicketViewModel((TorriLixApi) this.apiProvider.get());
    }
}
