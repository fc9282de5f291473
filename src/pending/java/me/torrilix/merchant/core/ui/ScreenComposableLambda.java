/*
 * Restart callback that stores the arguments of one of two composables and replays them with a
 * fresh Composer. The constructor that ran fixes variant. In invoke, the shared untyped fields are
 * cast back to that composable's parameter types, so what each field means depends on the variant.
 */
package me.torrilix.merchant.core.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import me.torrilix.merchant.feature.catalog.PageScreenKt;

/** Recompose lambda shared by ScreenStateHost (variant 0) and PageScreen (variant 1). */
public final class ScreenComposableLambda implements Function2 {
   /**
    * Set to 0 by the ScreenState constructor and to 1 by the four-String constructor; invoke
    * treats every value other than 0 the same as 1.
    */
   public final int variant;
   public final String arg$title;
   public final String arg$subtitle;
   public final Object arg$screen;
   public final Object arg$modifier;
   public final Function0 arg$onRetry;
   public final kotlin.Function arg$content;
   public final int changed$iv;
   public final int changed1$iv;

   /**
    * In this variant the third and fourth Strings are stored in arg$screen and arg$modifier, and
    * invoke casts them back to String, not to ScreenState or Modifier.
    */
   public ScreenComposableLambda(String first, String second, String third, String fourth, Function0 onRetry, kotlin.jvm.functions.Function1 content, int changed, int changed1) {
      this.variant = 1;
      this.arg$title = first;
      this.arg$subtitle = second;
      this.arg$screen = third;
      this.arg$modifier = fourth;
      this.arg$onRetry = onRetry;
      this.arg$content = content;
      this.changed$iv = changed;
      this.changed1$iv = changed1;
   }

   /**
    * Variant 0 reads back the Modifier and the Function3 content with casts that match these
    * types.
    */
   public ScreenComposableLambda(ScreenState screen, Function0 onRetry, String title, String subtitle, Modifier modifier, Function3 content, int changed, int changed1) {
      this.variant = 0;
      this.arg$screen = screen;
      this.arg$onRetry = onRetry;
      this.arg$title = title;
      this.arg$subtitle = subtitle;
      this.arg$modifier = modifier;
      this.arg$content = content;
      this.changed$iv = changed;
      this.changed1$iv = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer) composerArg;
            ((Integer) flagsArg).getClass();
            // The incoming flags are only unboxed, so a null flagsArg throws. The call uses the
            // captured changed$iv with bit 1 set, and passes changed1$iv through unchanged.
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed$iv | 1);
            Function3 content = (Function3) this.arg$content;
            int changed1 = this.changed1$iv;
            ScreenStateKt.ScreenStateHost((ScreenState) this.arg$screen, this.arg$onRetry, this.arg$title, this.arg$subtitle, (Modifier) this.arg$modifier, content, composer, updateChangedFlags, changed1);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            ((Integer) flagsArg).getClass();
            // Flags are handled as in variant 0; for example, a changed$iv of 6 becomes 7 before
            // updateChangedFlags.
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed$iv | 1);
            String title = this.arg$title;
            String subtitle = this.arg$subtitle;
            kotlin.jvm.functions.Function1 content = (kotlin.jvm.functions.Function1) this.arg$content;
            int changed1 = this.changed1$iv;
            PageScreenKt.PageScreen(title, subtitle, (String) this.arg$screen, (String) this.arg$modifier, this.arg$onRetry, content, composer, updateChangedFlags, changed1);
            return Unit.INSTANCE;
         }
      }
   }
}
