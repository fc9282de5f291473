/*
 * Dagger factory whose get() always returns Boolean.TRUE; one shared instance lives in the nested
 * InstanceHolder and is created when that holder class is first initialized.
 */
package me.torrilix.merchant.feature.callback;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallbackViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final CallbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
