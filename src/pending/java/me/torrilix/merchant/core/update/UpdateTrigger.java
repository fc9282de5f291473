package me.torrilix.merchant.core.update;

import J4.a_2;
import J4.b_2;

public enum UpdateTrigger {
   COLD_START,
   PERIODIC,
   MANUAL;

   /**
    * Built once from values(), so it lists the triggers in declaration order.
    */
   private static final a_2 ENTRIES = new b_2(values());
}
