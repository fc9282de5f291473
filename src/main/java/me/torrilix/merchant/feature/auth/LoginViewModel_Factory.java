/*
 * Dagger factory that builds a LoginViewModel from three providers. Each provider is asked again
 * on every get call.
 */
package me.torrilix.merchant.feature.auth;

import me.torrilix.merchant.core.auth.AppLinkBus;
import me.torrilix.merchant.core.auth.AuthManager;
import me.torrilix.merchant.core.auth.SignInFailureReporter;

public final class LoginViewModel_Factory implements dagger.internal.Factory {
    private dagger.internal.Provider authManagerProvider;
    private dagger.internal.Provider appLinkBusProvider;
    private dagger.internal.Provider failureReporterProvider;

    public LoginViewModel_Factory(dagger.internal.Provider authManagerProvider,
            dagger.internal.Provider appLinkBusProvider,
            dagger.internal.Provider failureReporterProvider) {
        this.authManagerProvider = authManagerProvider;
        this.appLinkBusProvider = appLinkBusProvider;
        this.failureReporterProvider = failureReporterProvider;
    }

    @Override
    public final Object get() {
        // The constructor takes the failure reporter second and the app-link bus third, the
        // reverse of the field order here. Crossing the providers would hand an object of the
        // wrong type to a cast, which throws at runtime.
        return new LoginViewModel((AuthManager) this.authManagerProvider.get(), (SignInFailureReporter) this.failureReporterProvider.get(), (AppLinkBus) this.appLinkBusProvider.get());
    }
}
