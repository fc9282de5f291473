/*
 * Injects MainActivity's dependencies through Hilt's activity component once the activity has a
 * context, and sends default view-model creation through Hilt's factory. One component manager is
 * created lazily under a lock and shared by inject(), generatedComponent() and onCreate. onCreate
 * takes a SavedStateHandleHolder from that manager only when the application is a
 * GeneratedComponentManager, and onDestroy clears it, so each holder lasts for one activity
 * instance.
 */
package me.torrilix.merchant;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;


public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager() hands other threads a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to one run per instance even if inject() is called again; it is read and
   * written without a lock.
   */
  private boolean injected = false;

  /**
   * Registering the listener in the constructor puts it in place before the activity receives its
   * context.
   */
  public Hilt_MainActivity() {
    // Inject once a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public final void onContextAvailable(Context context) {
        Hilt_MainActivity.this.inject();
      }
    });
  }

  /**
   * The flag is set before the injector call, so if injection throws, later calls do not retry.
   * The cast assumes this object is a MainActivity.
   */
  public final void inject() {
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  /**
   * Wraps the factory from super.getDefaultViewModelProviderFactory() so Hilt view models can be created, with that factory as the
   * fallback.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      // Reached only when the application hosts Hilt components; otherwise the holder stays null.
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

      // An invalid holder gets the extras from getDefaultViewModelCreationExtras() before any SavedStateHandle is built from it.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Null when onCreate skipped the holder, so there is nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock once a manager exists, and the second check under the lock
    // stops two threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }
}
