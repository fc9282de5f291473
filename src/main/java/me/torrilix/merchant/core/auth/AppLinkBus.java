package me.torrilix.merchant.core.auth;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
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
    private final MutableSharedFlow _authReturns = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    /** Auth return signal without a payload. */
    private final SharedFlow authReturns = this._authReturns;
    private final MutableSharedFlow _mobileAuthResults = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    private final SharedFlow mobileAuthResults = this._mobileAuthResults;
    private final MutableSharedFlow _deepLinks = SharedFlowKt.MutableSharedFlow(0, 4, BufferOverflow.SUSPEND);

    /**
     * The same object as _deepLinks, handed out as type SharedFlow.
     */
    private final SharedFlow deepLinks = this._deepLinks;

    /**
     * Emits the shared Unit.INSTANCE value because this signal carries no data.
     */
    public final void emitAuthReturn() {
        this._authReturns.tryEmit(Unit.INSTANCE);
    }

    /**
     * Publishes a mobile auth result to collectors.
     */
    public final void emitMobileAuthResult(MobileAuthResult result) {
        this._mobileAuthResults.tryEmit(result);
    }

    public final void emitDeepLink(Uri uri) {
        this._deepLinks.tryEmit(uri);
    }

    public final SharedFlow<Unit> getAuthReturns() {
        return this.authReturns;
    }

    public final SharedFlow<MobileAuthResult> getMobileAuthResults() {
        return this.mobileAuthResults;
    }

    public final SharedFlow<Uri> getDeepLinks() {
        return this.deepLinks;
    }
}
