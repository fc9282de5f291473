/*
 * A closed set of three reasons a sign-in ended without a session: user cancel, plain failure, and
 * provider configuration error. Each is a stateless class with a shared INSTANCE. Equality depends
 * only on the class, so callers can match with equals or instanceof, and toString gives the bare
 * case name for logs.
 */
package me.torrilix.merchant.core.auth;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Classification of why a sign-in attempt didn't produce a session.
 */
public interface SignInErrorClass {

    /** The user cancelled sign-in. */
    @StabilityInferred(parameters = 1)
    public static final class UserCancel implements SignInErrorClass {
        public static final int $stable = 0;

        public static final UserCancel INSTANCE = new UserCancel();

        /**
         * Any UserCancel equals any other, because the class holds no state and the implicit
         * public constructor can still make extra instances.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserCancel)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed constant keeps hashCode consistent with the type-only equals.
            return 1675653058;
        }

        @Override
        public final String toString() {
            return "UserCancel";
        }
    }

    /** Sign-in failed without returning a credential. */
    @StabilityInferred(parameters = 1)
    public static final class Failure implements SignInErrorClass {
        public static final int $stable = 0;

        public static final Failure INSTANCE = new Failure();

        /**
         * Type-only equality, as in UserCancel: every Failure object equals every other.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Failure)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Constant hash so that all equal Failure objects share one bucket.
            return 742240525;
        }

        @Override
        public final String toString() {
            return "Failure";
        }
    }

    /** Sign-in is unavailable because of provider configuration. */
    @StabilityInferred(parameters = 1)
    public static final class ConfigError implements SignInErrorClass {
        public static final int $stable = 0;

        public static final ConfigError INSTANCE = new ConfigError();

        /**
         * Type-only equality: two ConfigError objects are always equal, whoever created them.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConfigError)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 150740457;
        }

        @Override
        public final String toString() {
            // Returns the case name with no package, for log output.
            return "ConfigError";
        }
    }
}
