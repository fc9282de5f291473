/*
 * Entry point installed in ServiceComponent; Hilt_TorriLixMessagingService casts its component to
 * this interface and calls the single inject method from onCreate.
 */
package me.torrilix.merchant.core.push;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TorriLixMessagingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface TorriLixMessagingService_GeneratedInjector {
  void injectTorriLixMessagingService(TorriLixMessagingService torriLixMessagingService);
}
