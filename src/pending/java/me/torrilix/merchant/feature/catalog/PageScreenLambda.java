/*
 * Holds the arguments of one CollectionCard call so Compose can run it again when its scope
 * restarts. The constructor stores each value once in final fields. invoke takes the composer and
 * an ignored int, rebuilds both flag words and calls CollectionCard with the stored values.
 */
package me.torrilix.merchant.feature.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart callback for CollectionCard. Every captured argument is passed through unchanged and in
 * the same order.
 */
public final class PageScreenLambda implements kotlin.jvm.functions.Function2 {
    public final EditableCollection collection;
    public final int index;
    public final int count;
    public final int productCount;
    public final boolean expanded;
    public final boolean editing;
    public final kotlin.jvm.functions.Function0 onToggleExpanded;
    public final kotlin.jvm.functions.Function0 onMoveUp;
    public final kotlin.jvm.functions.Function0 onMoveDown;
    public final kotlin.jvm.functions.Function0 onRename;
    public final kotlin.jvm.functions.Function1 onTitleChange;
    public final kotlin.jvm.functions.Function0 onAddProduct;
    public final kotlin.jvm.functions.Function0 onEdit;
    public final kotlin.jvm.functions.Function0 onDelete;
    /**
     * CollectionCard takes two flag ints after the composer, so both words are kept and passed in
     * this order.
     */
    public final int changed;
    public final int changed1;

    /**
     * References are stored as given, with no null check, so invoke sees whatever those objects
     * hold at the time it runs.
     */
    public PageScreenLambda(final EditableCollection collection, final int index, final int count, final int productCount, final boolean expanded, final boolean editing, final kotlin.jvm.functions.Function0 onToggleExpanded, final kotlin.jvm.functions.Function0 onMoveUp, final kotlin.jvm.functions.Function0 onMoveDown, final kotlin.jvm.functions.Function0 onRename, final kotlin.jvm.functions.Function1 onTitleChange, final kotlin.jvm.functions.Function0 onAddProduct, final kotlin.jvm.functions.Function0 onEdit, final kotlin.jvm.functions.Function0 onDelete, final int changed, final int changed1) {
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
        // Throws ClassCastException if the first argument is not a Composer or the second is not a
        // Number.
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Only the first flags word gets the forced bit. changed1 is forwarded without it.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        // Example: changed = 6 reaches updateChangedFlags as 7, while changed1 = 6 reaches it as
        // 6.
        final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Several callbacks share the Function0 type, so swapping two of them here would still
        // compile but wire actions to the wrong controls.
        PageScreenKt.CollectionCard(this.collection, this.index, this.count, this.productCount, this.expanded, this.editing, this.onToggleExpanded, this.onMoveUp, this.onMoveDown, this.onRename, this.onTitleChange, this.onAddProduct, this.onEdit, this.onDelete, composer, updateChangedFlags, updateChangedFlags2);
        return kotlin.Unit.INSTANCE;
    }
}
