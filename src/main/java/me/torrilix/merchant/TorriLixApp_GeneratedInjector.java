/*
 * Entry point through which the singleton component injects TorriLixApp's members. SingletonC
 * implements it, and Hilt_TorriLixApp casts the component to it.
 */
package me.torrilix.merchant;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TorriLixApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface TorriLixApp_GeneratedInjector {
    void injectTorriLixApp(TorriLixApp torriLixApp);
}
