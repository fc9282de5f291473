package me.torrilix.merchant.core.update;

import android.content.Context;

import me.torrilix.merchant.core.integrity.AppIntegrityReporter;

import y4.b_2;

public final class UpdateManager_Factory implements b_2 {
  private b_2 checkerProvider;

  private b_2 contextProvider;

  private b_2 downloaderProvider;

  private b_2 notifierProvider;

  private b_2 prefsProvider;

  private b_2 reporterProvider;

  @Override
  public final Object get() {
    // Each get() asks every provider once and builds a new UpdateManager. The providers are read
    // in constructor argument order, not field order.
    Context context = (Context) contextProvider.get();
    UpdateChecker checker = (UpdateChecker) checkerProvider.get();
    ApkDownloader downloader = (ApkDownloader) downloaderProvider.get();
    UpdatePrefs prefs = (UpdatePrefs) prefsProvider.get();
    AppIntegrityReporter reporter = (AppIntegrityReporter) reporterProvider.get();
    UpdateNotifier notifier = (UpdateNotifier) notifierProvider.get();
    return new UpdateManager(context, checker, downloader, prefs, reporter, notifier);
  }
}
