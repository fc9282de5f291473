/*
 * Empty module installed in SingletonComponent and tied to UpdateCheckWorker by its
 * OriginatingElement annotation.
 */
package me.torrilix.merchant.core.update;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = UpdateCheckWorker.class
)
@InstallIn(SingletonComponent.class)
public interface UpdateCheckWorker_HiltModule {
}
