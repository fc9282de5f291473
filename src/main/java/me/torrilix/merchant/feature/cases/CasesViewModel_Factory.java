/*
 * Dagger factory whose get resolves a CasesRepository from the constructor's provider, casts it,
 * and wraps it in a fresh CasesViewModel on every call.
 */
package me.torrilix.merchant.feature.cases;

public final class CasesViewModel_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider repositoryProvider;

  public CasesViewModel_Factory(dagger.internal.Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    CasesRepository repository = (CasesRepository) repositoryProvider.get();
    return new CasesViewModel(repository);
  }
}
