package me.torrilix.merchant.feature.support;

import y4.b_2;

public final class SupportViewModel_Factory implements b_2 {
    private b_2 repositoryProvider;

    @Override
    public final Object get() {
        // Each get() returns a fresh SupportViewModel. The cast throws ClassCastException if the
        // provider yields any other type.
        return new SupportViewModel((SupportRepository) this.repositoryProvider.get());
    }
}
