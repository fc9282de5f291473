/*
 * A no-argument callback that, depending on kind, either asks an AnalyticsViewModel to load for a
 * stored int or writes that int into a Compose MutableIntState. The two-argument constructor fixes
 * kind at 2 with a MutableIntState target, and the three-argument one takes a view model together
 * with a caller-given kind.
 */
package me.torrilix.merchant.feature.analytics;

import kotlin.jvm.functions.Function0;


import androidx.compose.runtime.MutableIntState;


public final class IntActionCallback implements Function0 {
    public final int kind;
    public final int value;
    public final Object target;

    public IntActionCallback(MutableIntState mutableIntState, int value) {
        this.kind = 2;
        this.value = value;
        this.target = mutableIntState;
    }

    @Override
    public final Object invoke() {
        // The kind must match the target's type: kinds 0 and 1 cast the target to
        // AnalyticsViewModel, and any other kind casts it to MutableIntState.
        switch (this.kind) {
            case 0:
                ((AnalyticsViewModel) this.target).loadFor(this.value);
                return kotlin.Unit.INSTANCE;
            case 1:
                ((AnalyticsViewModel) this.target).loadFor(this.value);
                return kotlin.Unit.INSTANCE;
            default:
                ((MutableIntState) this.target).setIntValue(this.value);
                return kotlin.Unit.INSTANCE;
        }
    }

    public IntActionCallback(AnalyticsViewModel analyticsViewModel, int value, int kind) {
        this.kind = kind;
        this.target = analyticsViewModel;
        this.value = value;
    }
}
