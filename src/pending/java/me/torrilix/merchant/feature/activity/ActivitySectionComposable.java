/*
 * Re-invokes one of two composables with a captured flag, label and change flags: emptyState from
 * this screen when kind is 0, and StatusRow from the setup push-status section for any other kind.
 */
package me.torrilix.merchant.feature.activity;

import kotlin.Unit;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import me.torrilix.merchant.feature.setup.PushStatusSectionKt;

public final class ActivitySectionComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final boolean flag;
    public final String label;
    public final int changedFlags;

    /**
     * The parameter order differs from the field order: changedFlags comes first and label comes
     * before flag, so callers must pass them in that order.
     */
    public ActivitySectionComposable(int changedFlags, int kind, String label, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0: {
                // Both branches dereference the Integer, so a null changed argument throws
                // NullPointerException even though its value is never used.
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ActivityScreenKt.emptyState(this.flag, this.label, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PushStatusSectionKt.StatusRow(this.flag, this.label, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
