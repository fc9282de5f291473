/*
 * Empty Hilt module installed in the singleton component and linked by OriginatingElement to
 * UploadWorker.
 */
package me.torrilix.merchant.core.work;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = UploadWorker.class
)
public interface UploadWorker_HiltModule {
}
