package me.torrilix.merchant.core.network

import me.torrilix.merchant.core.session.SessionStore

import y4.b_2

public class NetworkModule_ProvideCookieJarFactory internal constructor() :
    b_2<PersistentCookieJar> {
    private lateinit var storeProvider: b_2<SessionStore>

    /**
     * Builds a new PersistentCookieJar per call, backed by the SessionStore from storeProvider.
     */
    public override fun `get`(): PersistentCookieJar {
        val store = storeProvider.get()
        return PersistentCookieJar(store)
    }
}
