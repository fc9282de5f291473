/*
 * Re-runs one of three screen composables when invoked with a Composer and an int. lambdaId
 * chooses ImportLinkScreen for 0, PagePickerScreen for 1 and ProductEditScreen for any other id.
 * The same two stored Function0 actions go to whichever screen runs, together with flags derived
 * from the stored changed value.
 */
package me.torrilix.merchant.feature.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CatalogScreenLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 primaryAction;
    public final kotlin.jvm.functions.Function0 secondaryAction;
    /**
     * Holds the changed bitmask captured at creation. Each invoke reuses it rather than the int
     * argument passed in.
     */
    public final int changed;
    // Selects which lambda body invoke() runs.
    public final int lambdaId;

    public CatalogScreenLambda(final kotlin.jvm.functions.Function0 primaryAction, final kotlin.jvm.functions.Function0 secondaryAction, final int changed, final int lambdaId) {
        this.lambdaId = lambdaId;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.lambdaId) {
            case 0: {
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                // Bit 0x1 is ORed in before updateChangedFlags, so a stored changed of 0 goes in
                // as 1 and a stored changed of 6 goes in as 7.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                ImportLinkScreenKt.ImportLinkScreen(this.primaryAction, this.secondaryAction, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                ((Number)o2).intValue();
                final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                // Id 1 only: the screen receives the same two actions and the same flag handling
                // as id 0.
                PagePickerScreenKt.PagePickerScreen(this.primaryAction, this.secondaryAction, composer2, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final Composer composer3 = (Composer)o;
                ((Number)o2).intValue();
                final int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                // Every id except 0 and 1, including negative ones, renders ProductEditScreen.
                ProductEditScreenKt.ProductEditScreen(this.primaryAction, this.secondaryAction, composer3, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
