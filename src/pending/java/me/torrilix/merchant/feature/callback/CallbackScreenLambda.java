/*
 * Two-argument composable function, a Composer and an Integer of changed flags, that renders
 * either the callback screen or the CSV import screen from the same captured text and two actions.
 * The incoming Integer is unboxed but otherwise ignored; each call rebuilds the flags from the
 * captured changed value.
 */
package me.torrilix.merchant.feature.callback;

import kotlin.Unit;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import me.torrilix.merchant.feature.catalog.CsvImportScreenKt;

public final class CallbackScreenLambda implements kotlin.jvm.functions.Function2 {
    // 0 renders the callback screen, anything else the CSV import screen
    public final int kind;
    public final String text;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;
    /**
     * Changed bitmask captured when the lambda was built and reused on every call.
     */
    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                // ORing in 1 sets the lowest bit before updateChangedFlags adjusts the mask, so a
                // captured value of 6 becomes 7 and 7 stays 7.
                int screenChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changed);
                CallbackScreenKt.CallbackScreen(this.text, this.firstAction, this.secondAction, (Composer) composerArg, screenChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                int importChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changed);
                // The import branch passes the same three captured values, so text and both
                // actions must fit csvImportScreen's parameter order.
                CsvImportScreenKt.csvImportScreen(this.text, this.firstAction, this.secondAction, (Composer) composerArg, importChangedFlags);
                return Unit.INSTANCE;
        }
    }

    public CallbackScreenLambda(String text, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }
}
