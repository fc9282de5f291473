/*
 * Dagger factory that builds a PersistentCookieJar around the SessionStore from its provider,
 * asking the provider again and returning a new jar on each get().
 */
package me.torrilix.merchant.core.network;

import dagger.internal.Provider;

import me.torrilix.merchant.core.session.SessionStore;


@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistentCookieJar_Factory implements dagger.internal.Factory {
    private Provider storeProvider;

    public PersistentCookieJar_Factory(Provider provider) {
        this.storeProvider = provider;
    }

    @Override
    public final Object get() {
        // The provider is raw, so a value that is not a SessionStore fails here with
        // ClassCastException.
        SessionStore store = (SessionStore) storeProvider.get();
        return new PersistentCookieJar(store);
    }
}
