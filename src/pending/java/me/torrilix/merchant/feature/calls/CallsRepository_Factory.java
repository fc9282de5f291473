package me.torrilix.merchant.feature.calls;

import android.content.Context;

import me.torrilix.merchant.core.data.CallLogDao;
import me.torrilix.merchant.core.integrity.AppIntegrityReporter;
import me.torrilix.merchant.core.network.TorriLixApi;
import y4.b_2;

public final class CallsRepository_Factory implements b_2 {
  private b_2 apiProvider;

  private b_2 callLogDaoProvider;

  private b_2 contextProvider;

  private b_2 integrityReporterProvider;

  /**
   * Creates a fresh repository per call; the casts follow constructor order: api, DAO, context,
   * integrity reporter.
   */
  @Override
  public Object get() {
    return new CallsRepository((TorriLixApi) apiProvider.get(), (CallLogDao) callLogDaoProvider.get(), (Context) contextProvider.get(), (AppIntegrityReporter) integrityReporterProvider.get());
  }
}
