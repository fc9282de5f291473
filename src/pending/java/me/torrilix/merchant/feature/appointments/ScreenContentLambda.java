/*
 * Holds one argument and a changed mask so a composable can be called again with a Composer when
 * its scope restarts. invoke reads the three final fields, casts its first argument to Composer
 * and its second to Integer, and selector then picks both the composable and the type item is cast
 * to. Every branch ORs bit 0 into the mask, passes the result through updateChangedFlags and
 * returns Unit. Because the fields are set only by the constructor, one instance always re-runs
 * the same composable with the same item.
 */
package me.torrilix.merchant.feature.appointments;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

import me.torrilix.merchant.core.auth.AppLinkBus;
import me.torrilix.merchant.core.network.CallDto;
import me.torrilix.merchant.core.network.TranscriptTurnDto;
import me.torrilix.merchant.feature.calls.CallDetailScreenKt;
import me.torrilix.merchant.feature.calls.CallDiagnostics;
import me.torrilix.merchant.feature.calls.CallProduct;
import me.torrilix.merchant.feature.cases.CasesScreensKt;
import me.torrilix.merchant.feature.cases.PageCase;
import me.torrilix.merchant.feature.catalog.PageSectionsKt;
import me.torrilix.merchant.feature.infra.CfProbe;
import me.torrilix.merchant.feature.infra.InfraScreensKt;
import me.torrilix.merchant.feature.setup.SetupScreenKt;
import me.torrilix.merchant.feature.setup.SetupUiState;
import me.torrilix.merchant.ui.NavGraphKt;

/**
 * One restart lambda for eleven single-argument composables. Selectors 0 to 9 each have a case and
 * any other value runs the navigation graph.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * There is no range check: negatives and values above 9 all reach AppNavGraph.
     */
    public final int selector;
    /**
     * Changed mask of the first call. It is never modified here, and bit 0 is added again on each
     * invoke.
     */
    public final int flags;
    /**
     * Sole argument, cast per selector to that screen's type. A mismatch throws ClassCastException
     * at invoke time, not at construction.
     */
    public final Object item;

    /**
     * The parameter order (item, flags, selector) differs from the field order, so callers must
     * pass selector last. Nothing here checks that item fits the selector.
     */
    public ScreenContentLambda(Object item, int flags, int selector) {
        this.selector = selector;
        this.item = item;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Shared return value for every branch.
        Unit unit = Unit.INSTANCE;
        int selector = this.selector;
        Object item = this.item;
        int flags = this.flags;
        // This cast runs before the switch, so a wrong first argument throws ClassCastException
        // whichever selector is set.
        Composer composer = (Composer) arg1;
        // A non-Integer throws ClassCastException here, while null passes the cast and fails later
        // at the per-case intValue or getClass.
        Integer num = (Integer) arg2;
        switch (selector) {
            case 0: {
                // Unboxing fails fast with NullPointerException on a null second argument. The
                // value itself is unused.
                num.intValue();
                // Bit 0 is set on the saved mask before updateChangedFlags; flags 0 gives 1.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // For example, selector 0 with an Appointment and flags 4 gives 4 | 1 = 5 before
                // updateChangedFlags.
                AppointmentsScreenKt.SyncBadge((Appointment) item, composer, changed);
                return unit;
            }
            case 1: {
                num.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CallDetailScreenKt.TranscriptTurnRow((TranscriptTurnDto) item, composer, changed);
                return unit;
            }
            case 2: {
                num.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CallDetailScreenKt.CallInfoCard((CallDto) item, composer, changed);
                return unit;
            }
            case 3: {
                num.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CallDetailScreenKt.DiagnosticsSection((CallDiagnostics) item, composer, changed);
                return unit;
            }
            case 4: {
                num.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CallDetailScreenKt.ProductRow((CallProduct) item, composer, changed);
                return unit;
            }
            case 5: {
                num.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CasesScreensKt.caseDetail((PageCase) item, composer, changed);
                return unit;
            }
            case 6: {
                // getClass gives the same null check that intValue gives in the other cases.
                num.getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // item must be a ComposableLambda instance itself, because a plain function object
                // fails this cast.
                PageSectionsKt.sectionColumn((ComposableLambda) item, composer, changed);
                return unit;
            }
            case 7: {
                num.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                InfraScreensKt.ProbeCard((CfProbe) item, composer, changed);
                return unit;
            }
            case 8: {
                num.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The list is passed raw, so its element type is whatever TransactionsSection
                // expects.
                SetupScreenKt.TransactionsSection((List) item, composer, changed);
                return unit;
            }
            case 9: {
                num.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SetupScreenKt.ProfileCard((SetupUiState) item, composer, changed);
                return unit;
            }
            default: {
                num.getClass();
                int graphConstant = NavGraphKt.graphConstant;
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Since this is the fallback, a selector outside 0 to 9 sends another screen's
                // item here, which then fails the AppLinkBus cast.
                NavGraphKt.AppNavGraph((AppLinkBus) item, composer, changed);
                return unit;
            }
        }
    }
}
