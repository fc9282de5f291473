/*
 * Coroutine-based contract that supplies the raw manifest text as a String.
 */
package me.torrilix.merchant.core.update;

import kotlin.coroutines.Continuation;


public interface ManifestSource {
   Object fetchManifest(Continuation<? super String> continuation);
}
