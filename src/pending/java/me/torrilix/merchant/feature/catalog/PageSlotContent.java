/*
 * Composable lambda that draws a titled section card around captured content, choosing by $variant
 * between the catalog card and the setup screen's card. The Integer argument is unboxed but
 * otherwise ignored, so a null there throws.
 */
package me.torrilix.merchant.feature.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import me.torrilix.merchant.feature.setup.SetupScreenKt;

public final class PageSlotContent implements kotlin.jvm.functions.Function2 {
    public final ComposableLambda $content;
    public final int $flags;
    public final String $title;
    // Selects which screen's section card is rendered.
    public final int $variant;

    public PageSlotContent(String str, ComposableLambda composableLambda, int flags, int variant) {
        this.$variant = variant;
        this.$title = str;
        this.$content = composableLambda;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects PageSectionsKt.sectionCard; any other value, such as 1 or -1, falls to
        // the default branch and calls SetupScreenKt.SectionCard. Both branches pass $flags with
        // its lowest bit set, through updateChangedFlags.
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PageSectionsKt.sectionCard(this.$title, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SetupScreenKt.SectionCard(this.$title, this.$content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
