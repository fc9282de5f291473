/*
 * Has no state or behavior here beyond one shared INSTANCE and a $stable constant of 0.
 */
package me.torrilix.merchant.core.update;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public final class ReleaseSelection {
   public static final int $stable = 0;
   public static final ReleaseSelection INSTANCE = new ReleaseSelection();
}
