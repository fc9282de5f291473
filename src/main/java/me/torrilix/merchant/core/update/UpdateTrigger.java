/*
 * Three trigger kinds; ENTRIES holds them in declaration order.
 */
package me.torrilix.merchant.core.update;

import kotlin.enums.EnumEntries;


public enum UpdateTrigger {
   COLD_START,
   PERIODIC,
   MANUAL;

   private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
