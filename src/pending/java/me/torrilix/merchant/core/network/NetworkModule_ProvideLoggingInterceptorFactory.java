package me.torrilix.merchant.core.network;

import y4.b_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class NetworkModule_ProvideLoggingInterceptorFactory implements b_2 {
  // Creates a new instance with its no-argument constructor on every call. Nothing here shares or
  // configures it.
  @Override
  public final Object get() {
    // HTTP logging interceptor
    return new x5.b_2();
  }

  public static final class InstanceHolder {
    static final NetworkModule_ProvideLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvideLoggingInterceptorFactory();
  }
}
