/*
 * Each get() returns a new SignInFailureReporter. InstanceHolder holds the single factory object.
 */
package me.torrilix.merchant.core.auth;

import dagger.internal.Provider;


public final class SignInFailureReporter_Factory implements dagger.internal.Factory {
  public static final class InstanceHolder {
    static final SignInFailureReporter_Factory INSTANCE = new SignInFailureReporter_Factory();
  }

  @Override public final Object get() {
    return new SignInFailureReporter();
  }
}
