/*
 * Holds the constant kind string used to tag Android crash reports.
 */
package me.torrilix.merchant.core.crash;

public final class CrashReporterKt {
    public static final String CRASH_KIND = "android-crash";
}
