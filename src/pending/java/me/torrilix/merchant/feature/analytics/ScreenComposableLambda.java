/*
 * A two-argument Compose callback that draws one DetailRow from two stored strings, picking which
 * screen's DetailRow to use by screenId. Id 0 uses the analytics screen, 1 and 2 the appointment
 * detail screen, 3 and 4 the call detail screen, and 5 or any other number the sales screens. Its
 * first argument must be the Composer and its second an Integer whose value is read but not used.
 * The flags passed on come from the stored changedBits.
 */
package me.torrilix.merchant.feature.analytics;

import kotlin.jvm.functions.Function2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import me.torrilix.merchant.feature.appointments.AppointmentDetailScreenKt;
import me.torrilix.merchant.feature.calls.CallDetailScreenKt;
import me.torrilix.merchant.feature.sales.SalesScreensKt;

public final class ScreenComposableLambda implements Function2 {
    public final int screenId;
    public final String firstArg;
    public final String secondArg;
    /**
     * Change flags captured when the lambda is created; each call ORs in the lowest bit and passes
     * the result through updateChangedFlags.
     */
    public final int changedBits;

    public ScreenComposableLambda(String first, String second, int changed, int screenId) {
        this.screenId = screenId;
        this.firstArg = first;
        this.secondArg = second;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // screenId is fixed in the constructor, so a given instance always renders the same
        // screen's row.
        switch (this.screenId) {
            case 0:
                // The casts require a Composer first and an Integer second; any other types throw
                // ClassCastException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changedBits | 1 sets the lowest bit before updateChangedFlags; for example,
                // changedBits 4 becomes 5.
                AnalyticsScreenKt.DetailRow(this.firstArg, this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppointmentDetailScreenKt.DetailRow(this.firstArg, this.secondArg, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppointmentDetailScreenKt.DetailRow(this.firstArg, this.secondArg, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                CallDetailScreenKt.DetailRow(this.firstArg, this.secondArg, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return kotlin.Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                CallDetailScreenKt.DetailRow(this.firstArg, this.secondArg, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return kotlin.Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                SalesScreensKt.DetailRow(this.firstArg, this.secondArg, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return kotlin.Unit.INSTANCE;
            // Any id above 5, or any negative id, lands here and renders the sales row, the same
            // as id 5.
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                SalesScreensKt.DetailRow(this.firstArg, this.secondArg, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
