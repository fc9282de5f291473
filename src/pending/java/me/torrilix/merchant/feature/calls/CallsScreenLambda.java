/*
 * Compose restart lambda that calls CallsScreenKt.PageFilterRow again with the call list, filter
 * string and action callback captured at construction. The composer and changed value come from
 * the runtime, and the changed value is unboxed and then ignored.
 */
package me.torrilix.merchant.feature.calls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;


public final class CallsScreenLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;

    public final List calls;
    public final String filter;
    public final Function1 onAction;
    public final int changedBits;

    /**
     * In this constructor i becomes the stored changed bits and i2 becomes the kind, the reverse
     * of their positions.
     */
    public CallsScreenLambda(List list1, String stateFilter, Function1 caller, int i, int i2) {
        this.kind = i2;
        this.calls = list1;
        this.filter = stateFilter;
        this.onAction = caller;
        this.changedBits = i;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer)composerArg;
        ((Integer) changedArg).intValue();

        switch (i){
            case 0 : {
                // ORs in bit 0, which Compose reads as a forced recomposition, then passes the
                // adjusted flags to PageFilterRow.
                int updateToken = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                CallsScreenKt.PageFilterRow(calls, filter, onAction, composer, updateToken);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 runs the same call, so kind does not change what is drawn.
            default: {

                int updateToken = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                CallsScreenKt.PageFilterRow(calls, filter, onAction, composer, updateToken);
                return Unit.INSTANCE;
            }
        }
    }
}
