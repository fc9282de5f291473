package me.torrilix.merchant.core.crash;

/**
 * Delivers a serialized crash report.
 */
public interface CrashTransport {
    /**
     * Sends [body] and returns the resulting status code.
     */
    int send(String body);
}
