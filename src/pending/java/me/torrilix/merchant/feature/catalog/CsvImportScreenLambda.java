/*
 * Re-runs CsvImportPreview with a Composer, passing it the column scope, title, parse result,
 * rows, busy flag, message and confirm and dismiss actions captured at creation. It also passes
 * flags derived from the stored changed value, then returns kotlin.Unit.INSTANCE.
 */
package me.torrilix.merchant.feature.catalog;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class CsvImportScreenLambda implements kotlin.jvm.functions.Function2 {
    public final ColumnScopeInstance scope;
    public final String title;
    public final CsvParseResult parseResult;
    /**
     * This field is declared as Object but is set only from the constructor's List parameter, so
     * the cast back to List in invoke holds.
     */
    public final Object rows;
    public final String message;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final int changed;
    public final boolean busy;

    /**
     * The constructor takes busy before message, and invoke passes the arguments to
     * CsvImportPreview in this same order. Reordering either side would misplace them.
     */
    public CsvImportScreenLambda(final ColumnScopeInstance scope, final String title, final CsvParseResult parseResult, final List rows, final boolean busy, final String message, final kotlin.jvm.functions.Function0 onConfirm, final kotlin.jvm.functions.Function0 onDismiss, final int changed) {
        this.scope = scope;
        this.title = title;
        this.parseResult = parseResult;
        this.rows = rows;
        this.busy = busy;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Setting bit 0x1 first means a stored changed of 0 enters updateChangedFlags as 1.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        CsvImportScreenKt.CsvImportPreview(this.scope, this.title, this.parseResult, (List)this.rows, this.busy, this.message, this.onConfirm, this.onDismiss, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
