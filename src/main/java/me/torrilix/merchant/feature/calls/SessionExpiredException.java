/*
 * Subclass of IOException with a fixed message, so a handler that catches IOException also
 * receives it unless it catches this type first.
 */
package me.torrilix.merchant.feature.calls;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.IOException;

/** Signals that the session expired (HTTP 401). */
@StabilityInferred(
    parameters = 1
)
public final class SessionExpiredException extends IOException {

    public static final int $stable = 0;

    public SessionExpiredException() {
        super("Session expired (401)");
    }
}
