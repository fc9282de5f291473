package me.torrilix.merchant.feature.learn;

public final class LearnViewModel_Factory implements y4.b_2 {
    private y4.b_2 repositoryProvider;

    /**
     * Each get() builds a new LearnViewModel around the repository from its provider.
     */
    @Override
    public final Object get() {
        Object repository = this.repositoryProvider.get();
        return new LearnViewModel((LearnRepository) repository);
    }
}
