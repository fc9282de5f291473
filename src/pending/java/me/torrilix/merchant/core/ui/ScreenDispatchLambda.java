/*
 * Replays one of ten composables with a fresh Composer, choosing it by variant and casting the two
 * captured untyped values to that composable's parameter types. Every branch sets bit 1 on
 * changed$iv, passes the result through updateChangedFlags and returns Unit. The incoming flags
 * are only unboxed, never used. If the variant and the captured values do not match, the error
 * shows up as a ClassCastException only when the restart runs.
 */
package me.torrilix.merchant.core.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import java.util.List;

import me.torrilix.merchant.feature.activity.ActivityFilter;
import me.torrilix.merchant.feature.activity.ActivityScreenKt;
import me.torrilix.merchant.feature.analytics.AnalyticsScreenKt;
import me.torrilix.merchant.feature.analytics.AnalyticsViewModel;
import me.torrilix.merchant.feature.appointments.Appointment;
import me.torrilix.merchant.feature.appointments.AppointmentsScreenKt;
import me.torrilix.merchant.feature.callback.VoicemailRecorderKt;
import me.torrilix.merchant.feature.catalog.ProductDetailScreenKt;
import me.torrilix.merchant.feature.sales.SalesScreensKt;
import me.torrilix.merchant.feature.sales.SalesUiState;
import me.torrilix.merchant.feature.sales.SalesViewModel;
import me.torrilix.merchant.feature.settings.SettingsScreenKt;
import me.torrilix.merchant.feature.setup.SetupScreenKt;
import me.torrilix.merchant.feature.update.UpdateScreenKt;
import me.torrilix.merchant.feature.update.UpdateViewModel;

/** Recompose lambda shared by several two-argument composables; {@code variant} selects which one restarts. */
public final class ScreenDispatchLambda implements Function2 {
   /**
    * Values 0 through 8 select the numbered cases; any other value, negatives included, restarts
    * UpdateScreen.
    */
   public final int variant;
   public final Object arg$state;
   public final Object arg$onRetry;
   public final int changed$iv;

   /**
    * changed$iv comes before variant here. The value types must match what the chosen branch casts
    * to, because nothing checks them at construction.
    */
   public ScreenDispatchLambda(int changed$iv, int variant, Object arg$state, Object arg$onRetry) {
      this.variant = variant;
      this.arg$state = arg$state;
      this.arg$onRetry = arg$onRetry;
      this.changed$iv = changed$iv;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Unit unit = Unit.INSTANCE;
      Object onRetry = this.arg$onRetry;
      Object state = this.arg$state;
      int changed = this.changed$iv;
      int variant = this.variant;
      Composer composer = (Composer) composerArg;
      // Unboxing with getClass or intValue throws a NullPointerException if flags is null, in
      // every branch.
      Integer flags = (Integer) flagsArg;
      switch (variant) {
         case 0: {
            flags.getClass();
            // For example, a changed$iv of 0 becomes 1 before updateChangedFlags rewrites it.
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 0: arg$state holds the message String and arg$onRetry holds a Modifier, not
            // a callback.
            ScreenStateKt.CenteredMessage((String) state, (Modifier) onRetry, composer, updateChangedFlags);
            return unit;
         }
         case 1: {
            flags.intValue();
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 1: the second value is a Function1 rather than a Function0.
            ActivityScreenKt.ActivityFilterBar((ActivityFilter) state, (kotlin.jvm.functions.Function1) onRetry, composer, updateChangedFlags);
            return unit;
         }
         case 2: {
            flags.getClass();
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // arg$state holds the Function0 and arg$onRetry holds the view model, whatever the field
            // names suggest.
            AnalyticsScreenKt.AnalyticsScreen((Function0) state, (AnalyticsViewModel) onRetry, composer, updateChangedFlags);
            return unit;
         }
         case 3: {
            flags.intValue();
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            AppointmentsScreenKt.AppointmentCard((Appointment) state, (Function0) onRetry, composer, updateChangedFlags);
            return unit;
         }
         case 4: {
            flags.getClass();
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 4 passes a SnapshotStateList and a Modifier; as in variant 0, the second
            // value is a Modifier.
            VoicemailRecorderKt.retry((SnapshotStateList) state, (Modifier) onRetry, composer, updateChangedFlags);
            return unit;
         }
         case 5: {
            flags.intValue();
            int stable = ProductDetailScreenKt.stable;
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 5: both values are functions, a Function0 first and a Function2 second.
            ProductDetailScreenKt.ProductDetailScreen((Function0) state, (Function2) onRetry, composer, updateChangedFlags);
            return unit;
         }
         case 6: {
            flags.intValue();
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 6 passes the UI state first and the view model second, as separate
            // arguments.
            SalesScreensKt.SalesScreen((SalesUiState) state, (SalesViewModel) onRetry, composer, updateChangedFlags);
            return unit;
         }
         case 7: {
            flags.intValue();
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 7 takes a five-argument function first, then a Function0.
            SettingsScreenKt.ProvidersCard((Function5) state, (Function0) onRetry, composer, updateChangedFlags);
            return unit;
         }
         case 8: {
            flags.intValue();
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Variant 8: arg$state must be a List here.
            SetupScreenKt.UtilityCard((List) state, (Function0) onRetry, composer, updateChangedFlags);
            return unit;
         }
         default: {
            flags.getClass();
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Same layout as variant 2: arg$state holds the Function0 and arg$onRetry holds the view
            // model.
            UpdateScreenKt.UpdateScreen((Function0) state, (UpdateViewModel) onRetry, composer, updateChangedFlags);
            return unit;
         }
      }
   }
}
