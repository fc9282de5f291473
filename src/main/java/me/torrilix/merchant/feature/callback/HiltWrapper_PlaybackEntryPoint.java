/*
 * Hilt entry-point interface that extends PlaybackEntryPoint, is installed in the singleton
 * component and records PlaybackEntryPoint as its originating element.
 */
package me.torrilix.merchant.feature.callback;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PlaybackEntryPoint.class
)
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_PlaybackEntryPoint extends PlaybackEntryPoint {
}
