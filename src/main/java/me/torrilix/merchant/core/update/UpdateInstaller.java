/*
 * Has no behavior here; it exposes only one shared INSTANCE and a $stable constant of 0.
 */
package me.torrilix.merchant.core.update;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public final class UpdateInstaller {
   public static final int $stable = 0;
   public static final UpdateInstaller INSTANCE = new UpdateInstaller();
}
