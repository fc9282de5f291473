package me.torrilix.merchant.core.auth;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Thrown when native sign-in is unavailable because of provider
 * configuration.
 */
@StabilityInferred(parameters = 1)
public final class SignInConfigException extends Exception {
    public static final int $stable = 0;

    /**
     * The message is fixed and no cause is attached.
     */
    public SignInConfigException() {
        super("Native sign-in unavailable (provider configuration)");
    }
}
