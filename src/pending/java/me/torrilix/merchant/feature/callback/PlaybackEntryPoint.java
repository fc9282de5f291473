package me.torrilix.merchant.feature.callback;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import k5.y_2;

@InstallIn(SingletonComponent.class)
@EntryPoint
public interface PlaybackEntryPoint {
  /**
   * Resolved against SingletonComponent, so the y_2 returned comes from that component's bindings.
   */
  y_2 okHttpClient();
}
