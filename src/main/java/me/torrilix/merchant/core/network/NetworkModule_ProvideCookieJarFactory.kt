/*
 * Builds a PersistentCookieJar backed by the SessionStore from its provider.
 */
package me.torrilix.merchant.core.network

import dagger.internal.Provider

import me.torrilix.merchant.core.session.SessionStore

public class NetworkModule_ProvideCookieJarFactory internal constructor() :
    dagger.internal.Factory<PersistentCookieJar> {
    /**
     * Must be set through the secondary constructor before get runs, because reading an unset
     * lateinit property throws.
     */
    private lateinit var storeProvider: Provider<SessionStore>

    internal constructor(storeProvider: Provider<SessionStore>) : this() {
        this.storeProvider = storeProvider
    }

    public override fun `get`(): PersistentCookieJar {
        val store = storeProvider.get()
        return PersistentCookieJar(store)
    }
}
