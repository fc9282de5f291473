package me.torrilix.merchant.core.auth;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;


import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;


/**
 * Process-wide signal bus for app-link and auth-return events.
 */
@StabilityInferred(parameters = 0)
public final class AppLinkBus {
    public static final int $stable = 8;
    private final MutableSharedFlow _authReturns = SharedFlowKt.b(0, 1, null, 5);

    /** Auth return signal without a payload. */
    private final SharedFlow authReturns = this._authReturns;
    private final MutableSharedFlow _mobileAuthResults = SharedFlowKt.b(0, 1, null, 5);

    private final SharedFlow mobileAuthResults = this._mobileAuthResults;
    private final MutableSharedFlow _deepLinks = SharedFlowKt.b(0, 4, null, 5);

    /**
     * The same object as _deepLinks, handed out as type SharedFlow.
     */
    private final SharedFlow deepLinks = this._deepLinks;

    /**
     * Emits the shared Unit.INSTANCE value because this signal carries no data.
     */
    public final void emitAuthReturn() {
        this._authReturns.d(Unit.INSTANCE);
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

    public final SharedFlow getAuthReturns() {
        return this.authReturns;
    }

    public final SharedFlow getMobileAuthResults() {
        return this.mobileAuthResults;
    }

    public final SharedFlow getDeepLinks() {
        return this.deepLinks;
    }
}
