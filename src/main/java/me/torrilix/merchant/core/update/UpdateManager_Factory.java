/*
 * Assembles an UpdateManager from six providers: context, checker, downloader, prefs, integrity
 * reporter and notifier. Each get call pulls every dependency again and builds a fresh manager, so
 * any sharing depends on how each provider is scoped.
 */
package me.torrilix.merchant.core.update;

import dagger.internal.Provider;

import android.content.Context;

import me.torrilix.merchant.core.integrity.AppIntegrityReporter;


public final class UpdateManager_Factory implements dagger.internal.Factory {
  private Provider checkerProvider;

  private Provider contextProvider;

  private Provider downloaderProvider;

  private Provider notifierProvider;

  private Provider prefsProvider;

  private Provider reporterProvider;

  /**
   * Parameters come in alphabetical order of provider name, which differs from the UpdateManager
   * constructor order. Because all six are raw Provider, swapping two of them still compiles and
   * only fails with a ClassCastException inside get.
   */
  public UpdateManager_Factory(Provider checkerProvider, Provider contextProvider,
      Provider downloaderProvider, Provider notifierProvider, Provider prefsProvider,
      Provider reporterProvider) {
    this.checkerProvider = checkerProvider;
    this.contextProvider = contextProvider;
    this.downloaderProvider = downloaderProvider;
    this.notifierProvider = notifierProvider;
    this.prefsProvider = prefsProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public final Object get() {
    // Dependencies are resolved in the order UpdateManager takes them, except that the notifier
    // comes last in both.
    Context context = (Context) contextProvider.get();
    UpdateChecker checker = (UpdateChecker) checkerProvider.get();
    ApkDownloader downloader = (ApkDownloader) downloaderProvider.get();
    UpdatePrefs prefs = (UpdatePrefs) prefsProvider.get();
    AppIntegrityReporter reporter = (AppIntegrityReporter) reporterProvider.get();
    UpdateNotifier notifier = (UpdateNotifier) notifierProvider.get();
    return new UpdateManager(context, checker, downloader, prefs, reporter, notifier);
  }
}
