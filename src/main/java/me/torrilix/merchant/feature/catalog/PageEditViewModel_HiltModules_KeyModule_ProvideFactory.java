/*
 * Factory whose get always yields Boolean.TRUE; its nested holder keeps a single shared instance,
 * created when the holder class initializes.
 */
package me.torrilix.merchant.feature.catalog;

public final class PageEditViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final PageEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PageEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
