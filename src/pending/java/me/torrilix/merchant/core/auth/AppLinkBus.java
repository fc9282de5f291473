package me.torrilix.merchant.core.auth;

import B4.q_2;

import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;

import c5.S_2;
import c5.W_2;
import c5.a0_2;

/**
 * Process-wide signal bus for app-link and auth-return events.
 */
@StabilityInferred(parameters = 0)
public final class AppLinkBus {
    public static final int $stable = 8;
    private final S_2 _authReturns = a0_2.b(0, 1, null, 5);

    /** Auth return signal without a payload. */
    private final W_2 authReturns = this._authReturns;
    private final S_2 _mobileAuthResults = a0_2.b(0, 1, null, 5);

    private final W_2 mobileAuthResults = this._mobileAuthResults;
    private final S_2 _deepLinks = a0_2.b(0, 4, null, 5);

    /**
     * The same object as _deepLinks, handed out as type W_2.
     */
    private final W_2 deepLinks = this._deepLinks;

    /**
     * Emits the shared q_2.a value because this signal carries no data.
     */
    public final void emitAuthReturn() {
        this._authReturns.d(q_2.a);
    }

    /**
     * Publishes a mobile auth result to collectors.
     */
    public final void emitMobileAuthResult(MobileAuthResult result) {
        this._mobileAuthResults.d(result);
    }

    public final void emitDeepLink(Uri uri) {
        this._deepLinks.d(uri);
    }

    public final W_2 getAuthReturns() {
        return this.authReturns;
    }

    public final W_2 getMobileAuthResults() {
        return this.mobileAuthResults;
    }

    public final W_2 getDeepLinks() {
        return this.deepLinks;
    }
}
