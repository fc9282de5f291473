/*
 * Returns a new ApkDownloader on each get call; InstanceHolder keeps one shared factory, built
 * when the holder is first used.
 */
package me.torrilix.merchant.core.update;

import dagger.internal.Provider;


public final class ApkDownloader_Factory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new ApkDownloader();
  }

  public static final class InstanceHolder {
    static final ApkDownloader_Factory INSTANCE = new ApkDownloader_Factory();
  }
}
