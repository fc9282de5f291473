/*
 * Restart callback that calls TorriLixMerchantTheme again with its captured dark-theme flag,
 * dynamic-color flag and content, using the Composer it is handed. The incoming flags argument is
 * only unboxed, so a null value throws; the flags actually passed on come from the captured
 * changed1$iv.
 */
package me.torrilix.merchant.core.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Recompose lambda for TorriLixMerchantTheme. */
public final class ThemeWrapperLambda implements Function2 {
   public final boolean $darkTheme;
   public final boolean $dynamicColor;
   public final Function2 $content;
   public final int changed1$iv;

   public ThemeWrapperLambda(boolean darkTheme, boolean dynamicColor, Function2 content, int changed1$iv) {
      this.$darkTheme = darkTheme;
      this.$dynamicColor = dynamicColor;
      this.$content = content;
      this.changed1$iv = changed1$iv;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) flagsArg).getClass();
      int revision = ThemeKt.revision;
      // Bit 1 is set on the captured flags before updateChangedFlags rewrites them; for example 6
      // becomes 7.
      int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed1$iv | 1);
      boolean dynamicColor = this.$dynamicColor;
      Function2 content = this.$content;
      ThemeKt.TorriLixMerchantTheme(this.$darkTheme, dynamicColor, content, composer, updateChangedFlags);
      return Unit.INSTANCE;
   }
}
