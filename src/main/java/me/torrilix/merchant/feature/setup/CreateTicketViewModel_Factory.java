/*
 * Builds a CreateTicketViewModel for Dagger, creating a new instance on each get call from the
 * TorriLixApi that apiProvider supplies.
 */
package me.torrilix.merchant.feature.setup;

import dagger.internal.Provider;

import me.torrilix.merchant.core.network.TorriLixApi;


public final class CreateTicketViewModel_Factory implements dagger.internal.Factory {
    private Provider apiProvider;

    public CreateTicketViewModel_Factory(Provider apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the provider yields anything other than a
        // TorriLixApi.
        return new CreateTicketViewModel((TorriLixApi) this.apiProvider.get());
    }
}
