package me.torrilix.merchant.feature.auth;

import me.torrilix.merchant.core.auth.AppLinkBus;
import me.torrilix.merchant.core.auth.AuthManager;
import me.torrilix.merchant.core.auth.SignInFailureReporter;

public final class LoginViewModel_Factory implements y4.b_2 {
    private y4.b_2 authManagerProvider;
    private y4.b_2 appLinkBusProvider;
    private y4.b_2 failureReporterProvider;

    @Override
    public final Object get() {
        // Each get() builds a fresh LoginViewModel. The failure reporter is passed before the app
        // link bus, in constructor order.
        return new LoginViewModel((AuthManager) this.authManagerProvider.get(), (SignInFailureReporter) this.failureReporterProvider.get(), (AppLinkBus) this.appLinkBusProvider.get());
    }
}
