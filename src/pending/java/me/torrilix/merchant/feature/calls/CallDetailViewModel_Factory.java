package me.torrilix.merchant.feature.calls;

import me.torrilix.merchant.core.integrity.AppIntegrityReporter;
import y4.b_2;

/**
 * Builds a new CallDetailViewModel on every call; the providers are read in constructor parameter
 * order.
 */
public final class CallDetailViewModel_Factory implements b_2 {
  private b_2 repositoryProvider;

  private b_2 integrityReporterProvider;

  @Override
  public Object get() {
    return new CallDetailViewModel((CallsRepository) repositoryProvider.get(), (AppIntegrityReporter) integrityReporterProvider.get());
  }
}
