/*
 * Private holder for an Android Context, a WebRTC PeerConnectionFactory and an AudioTrack,
 * carrying Compose's inferred-stability annotation.
 */
package me.torrilix.merchant.feature.callback;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.webrtc.AudioTrack;
import org.webrtc.PeerConnectionFactory;

@StabilityInferred(parameters = 0)
public final class WebRtcClient {
  public static final int $stable = 8;

  private Context context;

  private PeerConnectionFactory factory;

  private AudioTrack audioTrack;
}
