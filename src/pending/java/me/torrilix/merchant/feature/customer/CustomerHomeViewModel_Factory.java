package me.torrilix.merchant.feature.customer;

/**
 * Builds a new view model on every get() call and keeps no instance.
 */
public final class CustomerHomeViewModel_Factory implements y4.b_2 {
    private y4.b_2 repositoryProvider;

    @Override
    public Object get() {
        return new CustomerHomeViewModel((CustomerRepository) this.repositoryProvider.get());
    }
}
