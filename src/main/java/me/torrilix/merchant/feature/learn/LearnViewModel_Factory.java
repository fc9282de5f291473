/*
 * Dagger factory that builds a fresh LearnViewModel on each get(). It resolves the LearnRepository
 * from its provider at call time and casts it to the constructor's type.
 */
package me.torrilix.merchant.feature.learn;

public final class LearnViewModel_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider repositoryProvider;

    public LearnViewModel_Factory(dagger.internal.Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        Object repository = this.repositoryProvider.get();
        return new LearnViewModel((LearnRepository) repository);
    }
}
