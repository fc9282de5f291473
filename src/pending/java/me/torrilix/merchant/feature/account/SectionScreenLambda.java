/*
 * Callback for five row or section composables that each take a target, an enabled flag and a
 * handler: invoke picks the composable by mode, casts target and handler to its types and re-calls
 * it with the Composer and updated changed flags. Mode 0 is InfraKeyRowItem, 1
 * EditProposalSection, 2 LoginContent, 3 QueueRow and any other value GatewayRow.
 */
package me.torrilix.merchant.feature.account;

public final class SectionScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object target;
    public final boolean enabled;
    /**
     * Holds an AccountViewModel, a Function4 or a Function0, depending on mode.
     */
    public final Object handler;
    public final int changedBits;

    /**
     * General constructor; the caller picks mode and must store target and handler with the types
     * that mode's branch casts to, or invoke throws ClassCastException.
     */
    public SectionScreenLambda(Object target, boolean enabled, Object handler, int changedBits, int mode) {
        this.mode = mode;
        this.target = target;
        this.enabled = enabled;
        this.handler = handler;
        this.changedBits = changedBits;
    }

    /**
     * Used only for LoginContent (mode 2). Enabled comes first here, unlike in the general
     * constructor, and both callbacks are kotlin.jvm.functions.Function0.
     */
    public SectionScreenLambda(boolean enabled, kotlin.jvm.functions.Function0 target, kotlin.jvm.functions.Function0 handler, int changedBits) {
        this.mode = 2;
        this.enabled = enabled;
        this.target = target;
        this.handler = handler;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object target, Object handler) {
        int $dirty;
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) target;
                ((Number) handler).intValue();
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // In mode 0 the handler field is the account view model.
                me.torrilix.merchant.feature.account.AccountScreensKt.InfraKeyRowItem((me.torrilix.merchant.feature.account.InfraKeyRow) this.target, this.enabled, (me.torrilix.merchant.feature.account.AccountViewModel) this.handler, $composer, $dirty);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) target;
                ((Number) handler).intValue();
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                me.torrilix.merchant.feature.appointments.AppointmentDetailScreenKt.EditProposalSection((me.torrilix.merchant.feature.appointments.Appointment) this.target, this.enabled, (kotlin.jvm.functions.Function4) this.handler, $composer2, $dirty);
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer $composer3 = (androidx.compose.runtime.Composer) target;
                ((Number) handler).intValue();
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Only branch where enabled precedes target in the call.
                me.torrilix.merchant.feature.auth.LoginScreenKt.LoginContent(this.enabled, (kotlin.jvm.functions.Function0) this.target, (kotlin.jvm.functions.Function0) this.handler, $composer3, $dirty);
                return kotlin.Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer $composer4 = (androidx.compose.runtime.Composer) target;
                ((Number) handler).intValue();
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                me.torrilix.merchant.feature.callback.CallbackScreenKt.QueueRow((me.torrilix.merchant.feature.callback.CallbackItem) this.target, this.enabled, (kotlin.jvm.functions.Function0) this.handler, $composer4, $dirty);
                return kotlin.Unit.INSTANCE;
            // Any mode outside 0 to 3 reaches GatewayRow here, with target cast to a GatewayDto.
            default:
                androidx.compose.runtime.Composer $composer5 = (androidx.compose.runtime.Composer) target;
                ((Number) handler).intValue();
                $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                me.torrilix.merchant.feature.setup.SetupScreenKt.GatewayRow((me.torrilix.merchant.feature.setup.GatewayDto) this.target, this.enabled, (kotlin.jvm.functions.Function0) this.handler, $composer5, $dirty);
                return kotlin.Unit.INSTANCE;
        }
    }
}
