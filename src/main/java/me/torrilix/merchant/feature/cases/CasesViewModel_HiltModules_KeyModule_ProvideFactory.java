/*
 * Factory whose get always returns Boolean.TRUE; the nested holder keeps one shared instance,
 * built when the holder class is first initialized.
 */
package me.torrilix.merchant.feature.cases;

public final class CasesViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final CasesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CasesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
