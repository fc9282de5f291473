package me.torrilix.merchant.feature.customer;

/**
 * Builds a new repository on every get() call from the api and session fields.
 */
public final class CustomerRepository_Factory implements y4.b_2 {
    private y4.b_2 apiProvider;
    private y4.b_2 sessionProvider;

    @Override
    public Object get() {
        return new CustomerRepository((CustomerApi) this.apiProvider.get(), (CustomerSession) this.sessionProvider.get());
    }
}
