/*
 * Bundles many small no-argument UI callbacks into one Function0, where kind chooses the action
 * that invoke runs. target and source hold what that action needs and are cast only when invoke
 * runs, so a wrong pairing of kind and objects fails with ClassCastException at call time, not at
 * construction. Every branch returns Unit.INSTANCE.
 */
package me.torrilix.merchant.feature.activity;

import kotlin.Unit;


import kotlin.ResultKt;

public final class ActivityActionLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final Object source;

    public ActivityActionLambda(int type, Object target, Object source) {
        this.kind = type;
        this.target = target;
        this.source = source;
    }

    /**
     * Fixes kind 9 and ignores the scope argument, storing the context as target and the view
     * model as source to match the casts in the default branch.
     */
    public ActivityActionLambda(androidx.compose.foundation.layout.ColumnScopeInstance scope, android.content.Context context, me.torrilix.merchant.feature.update.UpdateViewModel viewModel) {
        this.kind = 9;
        this.target = context;
        this.source = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function1) this.target).invoke((me.torrilix.merchant.feature.activity.ActivityFilter) this.source);
                return Unit.INSTANCE;
            case 1: {
                // Only the entity's id reaches the callback, not the entity itself.
                String id = ((me.torrilix.merchant.core.data.PendingVoicemailEntity) this.source).getId();
                ((kotlin.jvm.functions.Function1) this.target).invoke(id);
                return Unit.INSTANCE;
            }
            case 2:
                ((me.torrilix.merchant.feature.cases.CasesViewModel) this.target).selectCategory((String) this.source);
                return Unit.INSTANCE;
            case 3:
                // Reads the state's current value when invoked, so the callback gets the latest
                // call id even if it changed after this object was built.
                String callId = ((me.torrilix.merchant.feature.dialer.DialerUiState) ((androidx.compose.runtime.State) this.source).getValue()).getCallId();
                ((kotlin.jvm.functions.Function1) this.target).invoke(callId);
                return Unit.INSTANCE;
            case 4:
                String value = (String) ((androidx.compose.runtime.MutableState) this.source).getValue();
                ((me.torrilix.merchant.feature.sales.SalesViewModel) this.target).setSecret(value);
                return Unit.INSTANCE;
            case 5: {
                String id = ((me.torrilix.merchant.core.network.PageDto) this.target).getId();
                // A null page id skips the call, leaving the message unchanged.
                if (id != null) {
                    ((me.torrilix.merchant.feature.settings.AgentSettingsViewModel) this.source).setMessage(id);
                }
                return Unit.INSTANCE;
            }
            case 6:
                ((androidx.compose.runtime.MutableState) this.source).setValue((me.torrilix.merchant.feature.settings.GatewayType) this.target);
                return Unit.INSTANCE;
            case 7:
                ((kotlin.jvm.functions.Function1) this.target).invoke((String) this.source);
                return Unit.INSTANCE;
            case 8:
                // Sets the target state to true first, then clears the source state to null.
                Boolean enabled = Boolean.valueOf(true);
                ((androidx.compose.runtime.MutableState) this.target).setValue(enabled);
                ((androidx.compose.runtime.MutableState) this.source).setValue(null);
                return Unit.INSTANCE;
            // Any kind outside 0 to 8 lands here, including the 9 set by the second constructor.
            default:
                android.content.Context context = (android.content.Context) this.target;
                me.torrilix.merchant.feature.update.UpdateViewModel viewModel = (me.torrilix.merchant.feature.update.UpdateViewModel) this.source;
                // Any Throwable from building the intent or starting the activity is caught here
                // and does not reach the caller.
                try {
                    android.content.Intent intent = viewModel.getInstallPermissionIntent();
                    context.startActivity(intent);
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
        }
    }
}
