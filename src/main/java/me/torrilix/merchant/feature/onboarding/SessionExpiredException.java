/*
 * IOException that signals an expired session and always carries the fixed message "Session
 * expired (401)". Because it extends IOException, any handler that catches IOException also
 * catches it.
 */
package me.torrilix.merchant.feature.onboarding;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.IOException;

@StabilityInferred(parameters = 1)
public final class SessionExpiredException extends IOException {
    public static final int $stable = 0;

    public SessionExpiredException() {
        super("Session expired (401)");
    }
}
