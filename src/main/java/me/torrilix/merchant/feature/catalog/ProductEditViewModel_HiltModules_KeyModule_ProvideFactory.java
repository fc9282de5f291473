/*
 * Dagger factory whose get() always returns Boolean.TRUE. InstanceHolder keeps a single shared
 * instance, created when that holder class is first loaded.
 */
package me.torrilix.merchant.feature.catalog;

public final class ProductEditViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final ProductEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
