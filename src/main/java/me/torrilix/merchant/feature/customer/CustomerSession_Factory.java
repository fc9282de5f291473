/*
 * Dagger factory that creates a new CustomerSession on each get(), handing it whatever
 * PersistentCookieJar its provider returns when get() runs.
 */
package me.torrilix.merchant.feature.customer;

import me.torrilix.merchant.core.network.PersistentCookieJar;

public final class CustomerSession_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider cookieJarProvider;

    public CustomerSession_Factory(dagger.internal.Provider cookieJarProvider) {
        this.cookieJarProvider = cookieJarProvider;
    }

    @Override
    public Object get() {
        return new CustomerSession((PersistentCookieJar) this.cookieJarProvider.get());
    }
}
