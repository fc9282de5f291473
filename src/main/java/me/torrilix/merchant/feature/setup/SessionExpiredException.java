/*
 * Checked exception with no message or cause, visible only within this package.
 */
package me.torrilix.merchant.feature.setup;

final class SessionExpiredException extends Exception {
    public SessionExpiredException() {
    }
}
