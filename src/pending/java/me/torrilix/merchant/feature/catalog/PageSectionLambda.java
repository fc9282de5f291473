/*
 * Keeps the arguments of one ProductRow call and replays them when Compose restarts the scope.
 * invoke casts the composer, forces the call through the flag word and forwards the stored values
 * unchanged.
 */
package me.torrilix.merchant.feature.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart callback for ProductRow with the captured arguments.
 */
public final class PageSectionLambda implements kotlin.jvm.functions.Function2 {
    public final PageEditViewModel viewModel;
    public final EditableProduct product;
    public final String collectionId;
    public final kotlin.jvm.functions.Function2 trailingContent;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int index;
    public final int count;

    /**
     * The constructor places index and count before trailingContent, matching the order of the
     * ProductRow call below rather than the order of the fields.
     */
    public PageSectionLambda(final PageEditViewModel viewModel, final EditableProduct product, final String collectionId, final int index, final int count, final kotlin.jvm.functions.Function2 trailingContent, final kotlin.jvm.functions.Function0 onClick, final int changed) {
        this.viewModel = viewModel;
        this.product = product;
        this.collectionId = collectionId;
        this.index = index;
        this.count = count;
        this.trailingContent = trailingContent;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Throws ClassCastException if either argument has the wrong type. The int from o2 is read
        // and then discarded.
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Forces the restarted call by setting bit 0.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        PageScreenKt.ProductRow(this.viewModel, this.product, this.collectionId, this.index, this.count, this.trailingContent, this.onClick, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
