package me.torrilix.merchant.feature.cases;

public final class CasesViewModel_Factory implements y4.b_2 {
  private y4.b_2 repositoryProvider;

  @Override
  public Object get() {
    // Nothing is cached here, so every get call yields a fresh CasesViewModel.
    CasesRepository repository = (CasesRepository) repositoryProvider.get();
    return new CasesViewModel(repository);
  }
}
