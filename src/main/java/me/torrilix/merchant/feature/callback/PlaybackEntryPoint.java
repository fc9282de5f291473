package me.torrilix.merchant.feature.callback;

import okhttp3.OkHttpClient;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;


@InstallIn(SingletonComponent.class)
@EntryPoint
public interface PlaybackEntryPoint {
  /**
   * Resolved against SingletonComponent, so the OkHttpClient returned comes from that component's bindings.
   */
  OkHttpClient okHttpClient();
}
