package me.torrilix.merchant.core.auth;

import y4.b_2;

public final class SignInFailureReporter_Factory implements b_2 {
  public static final class InstanceHolder {
    static final SignInFailureReporter_Factory INSTANCE = new SignInFailureReporter_Factory();
  }

  /**
   * Every get() yields a new SignInFailureReporter. The factory holds no state.
   */
  @Override public final Object get() {
    return new SignInFailureReporter();
  }
}
