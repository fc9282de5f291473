/*
 * Holds two ABI label strings, "arm64" and "v7a", as constants alongside one shared INSTANCE.
 */
package me.torrilix.merchant.core.update;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public final class DeviceAbi {
   public static final int $stable = 0;
   public static final String ARM64 = "arm64";
   public static final String V7A = "v7a";
   public static final DeviceAbi INSTANCE = new DeviceAbi();
}
