/*
 * IllegalStateException subtype that signals live calling is unavailable, carrying Compose's
 * inferred-stability annotation and $stable field.
 */
package me.torrilix.merchant.feature.callback;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class LiveCallUnavailableException extends IllegalStateException {
  public static final int $stable = 0;
}
