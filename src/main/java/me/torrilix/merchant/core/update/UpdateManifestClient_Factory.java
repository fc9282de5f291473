/*
 * Returns a new UpdateManifestClient on each get call; InstanceHolder supplies one shared factory,
 * created when the holder class is first initialized.
 */
package me.torrilix.merchant.core.update;

import dagger.internal.Provider;


public final class UpdateManifestClient_Factory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new UpdateManifestClient();
  }

  public static final class InstanceHolder {
    static final UpdateManifestClient_Factory INSTANCE = new UpdateManifestClient_Factory();
  }
}
