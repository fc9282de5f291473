/*
 * Injects the messaging service's dependencies once, on its first onCreate and before
 * FirebaseMessagingService's own setup runs. A ServiceComponentManager is created lazily and then
 * reused. Its component is cast to TorriLixMessagingService_GeneratedInjector, whose inject method
 * fills the subclass's fields.
 */
package me.torrilix.merchant.core.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TorriLixMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    // The unlocked check lets later calls skip the lock, and volatile makes a manager built on
    // another thread visible here.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so that two threads racing past the first check still build
        // only one manager.
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final void onCreate() {
    // The flag stops a repeated onCreate on the same instance from injecting twice.
    if (!injected) {
      injected = true;
      ((TorriLixMessagingService_GeneratedInjector) generatedComponent()).injectTorriLixMessagingService(UnsafeCasts.unsafeCast(this));
    }
    super.onCreate();
  }
}
