/*
 * Holds the fixed message text used when live calling is unavailable.
 */
package me.torrilix.merchant.feature.callback;

public final class WebRtcClientKt {
  public static final String LIVE_CALL_UNAVAILABLE_REASON = "Live calling isn't available yet — backend signaling is not available.";
}
