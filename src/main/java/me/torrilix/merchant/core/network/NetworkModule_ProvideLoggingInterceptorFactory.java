/*
 * Dagger factory that supplies the HTTP logging interceptor: each get() creates a new okhttp3
 * HttpLoggingInterceptor at its default level, which logs nothing until a level is set, and
 * InstanceHolder shares one stateless factory.
 */
package me.torrilix.merchant.core.network;

import dagger.internal.Provider;


@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class NetworkModule_ProvideLoggingInterceptorFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    // HTTP logging interceptor
    return new okhttp3.logging.HttpLoggingInterceptor();
  }

  public static final class InstanceHolder {
    static final NetworkModule_ProvideLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvideLoggingInterceptorFactory();
  }
}
