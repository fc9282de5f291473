/*
 * Base application class that owns the app's singleton Dagger component and injects the
 * application into it. ApplicationComponentManager calls the supplier to create the component the
 * first time generatedComponent() asks for it. onCreate triggers that creation and injects the
 * fields before the platform's own onCreate runs.
 */
package me.torrilix.merchant;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TorriLixApp extends Application implements GeneratedComponentManagerHolder {
    /**
     * The supplier gives the component the application itself as its context, through
     * ApplicationContextModule.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            DaggerTorriLixApp_HiltComponents_SingletonC.Builder builder = new DaggerTorriLixApp_HiltComponents_SingletonC.Builder();
            builder.applicationContextModule(new ApplicationContextModule(Hilt_TorriLixApp.this));
            return builder.build();
        }
    });
    private boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        return componentManager;
    }

    @Override // android.app.Application
    public void onCreate() {
        // The flag limits injection to once per instance. The cast works because SingletonC
        // implements TorriLixApp_GeneratedInjector.
        if (!injected) {
            injected = true;
            ((TorriLixApp_GeneratedInjector) generatedComponent()).injectTorriLixApp((TorriLixApp) UnsafeCasts.unsafeCast(this));
        }
        super.onCreate();
    }
}
