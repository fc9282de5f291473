package me.torrilix.merchant.core.update;

import kotlin.enums.EnumEntries;

import J4.b_2;

public enum UpdateTrigger {
   COLD_START,
   PERIODIC,
   MANUAL;

   /**
    * Built once from values(), so it lists the triggers in declaration order.
    */
   private static final EnumEntries ENTRIES = new b_2(values());
}
