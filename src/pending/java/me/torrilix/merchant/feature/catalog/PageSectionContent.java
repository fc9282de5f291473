/*
 * Draws one section of a page editor for a PageEditViewModel. invoke chooses settingsTab, infoTab
 * or languagesTab from $variant and passes each the same model, the Composer it receives and the
 * adjusted flags. The three branches differ only in which function they call.
 */
package me.torrilix.merchant.feature.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PageSectionContent implements kotlin.jvm.functions.Function2 {
    // Selects which page section this content renders.
    public final int $variant;
    public final PageEditViewModel $model;
    /**
     * Flags stored at construction and reused unchanged on every invocation, so each redraw
     * adjusts the same starting value.
     */
    public final int $flags;

    /**
     * The parameter order is model, flags, variant, which differs from the order the fields are
     * declared, so callers must pass the variant last.
     */
    public PageSectionContent(PageEditViewModel pageEditViewModel, int flags, int variant) {
        this.$variant = variant;
        this.$model = pageEditViewModel;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 draws the settings tab, 1 the info tab, and any other value the languages tab.
        switch (this.$variant) {
            case 0:
                // Each branch casts the first argument to Composer and unboxes the second as an
                // Integer whose value is then ignored; a wrong type throws ClassCastException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is forced on before updateChangedFlags, e.g. flags 4 becomes 5.
                PageSectionsKt.settingsTab(this.$model, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PageSectionsKt.infoTab(this.$model, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                return kotlin.Unit.INSTANCE;
            // Negative numbers and any value above 1 all land here.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                PageSectionsKt.languagesTab(this.$model, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
