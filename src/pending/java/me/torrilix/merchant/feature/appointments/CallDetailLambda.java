/*
 * Replays one of two small composables on recomposition. Selector 0 draws
 * AppointmentDetailScreenKt.CancelSection from a boolean and a Function0, and any other selector
 * draws CallDetailScreenKt.CommunicationCard from a CommunicationDto and a boolean. The two
 * constructors fix the selector and put the matching object in subject, which invoke casts back.
 */
package me.torrilix.merchant.feature.appointments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import me.torrilix.merchant.feature.calls.CallDetailScreenKt;
import me.torrilix.merchant.feature.calls.CommunicationDto;

public final class CallDetailLambda implements Function2 {
    public final int selector;
    public final int flags;
    /**
     * Holds a Function0 under selector 0 and a CommunicationDto under selector 1, and the cast in
     * invoke depends on that pairing.
     */
    public final Object subject;
    public final boolean enabled;

    public CallDetailLambda(CommunicationDto subject, boolean enabled, int flags) {
        this.selector = 1;
        this.subject = subject;
        this.enabled = enabled;
        this.flags = flags;
    }

    public CallDetailLambda(boolean enabled, Function0 subject, int flags) {
        this.selector = 0;
        this.enabled = enabled;
        this.subject = subject;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // arg2 is not read on either branch; only the Composer in arg1 is used.
        switch (selector) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppointmentDetailScreenKt.CancelSection(enabled, (Function0) subject, (Composer) arg1, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CallDetailScreenKt.CommunicationCard((CommunicationDto) subject, enabled, (Composer) arg1, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
