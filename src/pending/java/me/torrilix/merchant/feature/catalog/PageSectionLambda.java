package me.torrilix.merchant.feature.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart callback for ProductRow with the captured arguments.
 */
public final class PageSectionLambda implements P4.e_2 {
    public final PageEditViewModel viewModel;
    public final EditableProduct product;
    public final String collectionId;
    public final P4.e_2 trailingContent;
    public final P4.a_2 onClick;
    public final int changed;
    public final int index;
    public final int count;

    public PageSectionLambda(final PageEditViewModel viewModel, final EditableProduct product, final String collectionId, final int index, final int count, final P4.e_2 trailingContent, final P4.a_2 onClick, final int changed) {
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
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Forces the restarted call by setting bit 0.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        PageScreenKt.ProductRow(this.viewModel, this.product, this.collectionId, this.index, this.count, this.trailingContent, this.onClick, composer, updateChangedFlags);
        return B4.q_2.a;
    }
}
