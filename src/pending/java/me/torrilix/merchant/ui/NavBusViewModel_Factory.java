package me.torrilix.merchant.ui;

import me.torrilix.merchant.core.auth.AppLinkBus;

import y4.b_2;

public final class NavBusViewModel_Factory implements b_2 {
    private b_2 busProvider;

    @Override
    public final Object get() {
        // Each get() returns a fresh NavBusViewModel. The cast throws ClassCastException if the
        // provider yields any other type.
        return new NavBusViewModel((AppLinkBus) this.busProvider.get());
    }
}
