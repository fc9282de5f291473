package me.torrilix.merchant.core.update;

import G4.d_2;

/**
 * A single fetch operation that takes a continuation argument and returns an Object.
 */
public interface ManifestSource {
   Object fetchManifest(d_2 continuation);
}
