package me.torrilix.merchant.feature.account;

import me.torrilix.merchant.core.integrity.AppIntegrityReporter;
import me.torrilix.merchant.core.network.TorriLixApi;

import y4.b_2;

public final class AccountRepository_Factory implements b_2 {
  private b_2 apiProvider;

  private b_2 integrityReporterProvider;

  /**
   * Builds a new repository on each call. Any reuse or scoping has to come from the component that
   * calls this.
   */
  @Override
  public final Object get() {
    return new AccountRepository((TorriLixApi) apiProvider.get(), (AppIntegrityReporter) integrityReporterProvider.get());
  }
}
