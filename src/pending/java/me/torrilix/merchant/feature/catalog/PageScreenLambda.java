package me.torrilix.merchant.feature.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart callback for CollectionCard. Every captured argument is passed through unchanged and in
 * the same order.
 */
public final class PageScreenLambda implements P4.e_2 {
    public final EditableCollection collection;
    public final int index;
    public final int count;
    public final int productCount;
    public final boolean expanded;
    public final boolean editing;
    public final P4.a_2 onToggleExpanded;
    public final P4.a_2 onMoveUp;
    public final P4.a_2 onMoveDown;
    public final P4.a_2 onRename;
    public final P4.c_2 onTitleChange;
    public final P4.a_2 onAddProduct;
    public final P4.a_2 onEdit;
    public final P4.a_2 onDelete;
    public final int changed;
    public final int changed1;

    public PageScreenLambda(final EditableCollection collection, final int index, final int count, final int productCount, final boolean expanded, final boolean editing, final P4.a_2 onToggleExpanded, final P4.a_2 onMoveUp, final P4.a_2 onMoveDown, final P4.a_2 onRename, final P4.c_2 onTitleChange, final P4.a_2 onAddProduct, final P4.a_2 onEdit, final P4.a_2 onDelete, final int changed, final int changed1) {
        this.collection = collection;
        this.index = index;
        this.count = count;
        this.productCount = productCount;
        this.expanded = expanded;
        this.editing = editing;
        this.onToggleExpanded = onToggleExpanded;
        this.onMoveUp = onMoveUp;
        this.onMoveDown = onMoveDown;
        this.onRename = onRename;
        this.onTitleChange = onTitleChange;
        this.onAddProduct = onAddProduct;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Only the first flags word gets the forced bit. changed1 is forwarded without it.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        PageScreenKt.CollectionCard(this.collection, this.index, this.count, this.productCount, this.expanded, this.editing, this.onToggleExpanded, this.onMoveUp, this.onMoveDown, this.onRename, this.onTitleChange, this.onAddProduct, this.onEdit, this.onDelete, composer, updateChangedFlags, updateChangedFlags2);
        return B4.q_2.a;
    }
}
