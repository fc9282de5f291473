package me.torrilix.merchant.core.network;

import me.torrilix.merchant.core.session.SessionStore;

import y4.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistentCookieJar_Factory implements b_2 {
    private b_2 storeProvider;

    public PersistentCookieJar_Factory(b_2 provider) {
        this.storeProvider = provider;
    }

    @Override
    public final Object get() {
        // The store is resolved on every call, so each get() yields a new jar. The cast throws if
        // the provider returns another type.
        SessionStore store = (SessionStore) storeProvider.get();
        return new PersistentCookieJar(store);
    }
}
