package me.torrilix.merchant.feature.customer;

import me.torrilix.merchant.core.auth.AuthManager;

/**
 * New view model per call. The constructor takes the repository first and the auth manager second,
 * the reverse of the field order.
 */
public final class CustomerSignInViewModel_Factory implements y4.b_2 {
    private y4.b_2 authManagerProvider;
    private y4.b_2 repositoryProvider;

    @Override
    public Object get() {
        return new CustomerSignInViewModel((CustomerRepository) this.repositoryProvider.get(), (AuthManager) this.authManagerProvider.get());
    }
}
