/*
 * Singleton INSTANCE holding the constant PAGE_SIZE of 500, alongside the Compose $stable marker
 * set by @StabilityInferred.
 */
package me.torrilix.merchant.feature.catalog;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ProductsPager {
  public static final int PAGE_SIZE = 500;

  public static final ProductsPager INSTANCE = new ProductsPager();

  public static final int $stable = 0;
}
