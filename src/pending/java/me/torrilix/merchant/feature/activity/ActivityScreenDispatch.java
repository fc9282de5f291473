/*
 * Holds three untyped references, a kind code and a flag word, and replays one composable from
 * several feature screens each time Compose invokes it with a composer and a changed count. The
 * constructors only fill the final fields, so every later invoke replays the same arguments. On
 * invoke, the kind picks a branch, which casts first, second and third to that callee's parameter
 * types and order and then calls it with the given composer. The four constructors fill the same
 * fields in different orders, so the caller must match the constructor's argument order to the
 * layout that kind's branch reads.
 */
package me.torrilix.merchant.feature.activity;

import androidx.lifecycle.ViewModel;
import kotlin.Unit;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import me.torrilix.merchant.feature.appointments.SmsOutboxScreenKt;
import me.torrilix.merchant.feature.appointments.SmsOutboxViewModel;
import me.torrilix.merchant.feature.auth.LoginScreenKt;
import me.torrilix.merchant.feature.auth.LoginViewModel;
import me.torrilix.merchant.feature.bridge.BridgePageState;
import me.torrilix.merchant.feature.bridge.BridgeScreenKt;
import me.torrilix.merchant.feature.bridge.BridgeViewModel;
import me.torrilix.merchant.feature.callback.CallbackScreenKt;
import me.torrilix.merchant.feature.callback.QueueUiState;
import me.torrilix.merchant.feature.callback.VoicemailRecorderKt;
import me.torrilix.merchant.feature.cases.CasesScreensKt;
import me.torrilix.merchant.feature.cases.CasesViewModel;
import me.torrilix.merchant.feature.catalog.AutosaveIndicatorKt;
import me.torrilix.merchant.feature.catalog.AutosaveStatus;
import me.torrilix.merchant.feature.catalog.PageSectionsKt;
import me.torrilix.merchant.feature.customer.CustomerAppointmentDetailScreenKt;
import me.torrilix.merchant.feature.customer.CustomerAppointmentViewModel;
import me.torrilix.merchant.feature.customer.CustomerSignInScreenKt;
import me.torrilix.merchant.feature.customer.CustomerSignInViewModel;
import me.torrilix.merchant.feature.infra.InfraScreensKt;
import me.torrilix.merchant.feature.infra.InfraViewModel;
import me.torrilix.merchant.feature.onboarding.OnboardingScreenKt;
import me.torrilix.merchant.feature.onboarding.OnboardingUiState;
import me.torrilix.merchant.feature.onboarding.OnboardingViewModel;
import me.torrilix.merchant.feature.sales.SalesScreensKt;
import me.torrilix.merchant.feature.sales.SalesViewModel;
import me.torrilix.merchant.feature.settings.AgentSettingsViewModel;
import me.torrilix.merchant.feature.settings.BillingViewModel;
import me.torrilix.merchant.feature.settings.DepthScreensKt;
import me.torrilix.merchant.feature.settings.ExportsViewModel;
import me.torrilix.merchant.feature.support.SupportScreensKt;

/**
 * One restartable call shared by many screens. Kind picks the callee and how first, second and
 * third are cast and ordered. A kind paired with the wrong set of arguments fails with
 * ClassCastException when it is invoked.
 */
public final class ActivityScreenDispatch implements kotlin.jvm.functions.Function2 {
    /**
     * Chosen at construction and never changed; values 0 to 21 each have their own branch, and
     * every other value reaches the MessageCard fallback.
     */
    public final int kind;
    /**
     * first, second and third carry no fixed meaning of their own; their types depend on the kind,
     * and a wrong type only surfaces as a cast failure inside invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Stored as given; invoke ORs in the lowest bit and runs the result through updateChangedFlags
     * on every replay.
     */
    public final int changedFlags;

    /**
     * Arguments map in order to first, second and third.
     */
    public ActivityScreenDispatch(kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, ViewModel third, int changedFlags, int kind) {
        // The declared types make first and second Function0 and third a ViewModel, which fits
        // kinds such as 1, 2, 4 and 8. Building kind 3 here would fail later, because second is a
        // Function0 and not a BridgePageState.
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Always sets kind 18, the purchase lookup. The view model is stored in second and the first
     * argument in third.
     */
    public ActivityScreenDispatch(kotlin.jvm.functions.Function1 third, kotlin.jvm.functions.Function0 first, SalesViewModel second, int changedFlags) {
        // The declared parameter types are the same types case 18 casts to, so an object built
        // with this overload passes every cast in that branch.
        this.kind = 18;
        this.third = third;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Arguments map to second, third and first in that order. For example, kind 0 expects
     * ActivityViewModel as the first argument, which lands in second.
     */
    public ActivityScreenDispatch(Object second, Object third, Object first, int changedFlags, int kind) {
        // Example for kind 10: called with arguments s1, s2 and f, s1 lands in second, s2 in third
        // and f in first. Case 10 then calls hoursField(s1, f, s2), which fails because it casts f
        // to String and s2 to Function1. A kind 10 caller must therefore pass s1, f and s2.
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
        this.changedFlags = changedFlags;
    }

    /**
     * The boolean is never stored. It only makes this overload's signature differ from the one
     * above, since both otherwise take three Objects and two ints. Arguments map to second, first
     * and third.
     */
    public ActivityScreenDispatch(Object second, Object first, Object third, int changedFlags, int kind, boolean marker) {
        // With this overload, kinds 5, 9, 11 and 14 receive their arguments in the same order the
        // constructor took them. For example, kind 14 built from s, f and t calls
        // OnboardingInput(s, f, t).
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // A non-Integer changed value throws ClassCastException here, before any branch runs. A
        // null passes the cast but fails in every branch, since each one dereferences it.
        Integer changed = (Integer) changedArg;
        // Every branch reads the incoming changed value without using it. It passes the stored
        // flags with the lowest bit set.
        switch (kind) {
            // The Function0 stored in first is passed last, after the Function1 in third.
            case 0: {
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ActivityScreenKt.activityScreen((ActivityViewModel) this.second, (kotlin.jvm.functions.Function1) this.third, (kotlin.jvm.functions.Function0) this.first, composer, flags);
                return Unit.INSTANCE;
            }
            // Callbacks in first and second are passed in field order, with the view model last;
            // kinds 2, 4, 8, 12, 13, 16, 19, 20 and 21 use the same layout.
            case 1: {
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SmsOutboxScreenKt.SmsOutboxScreen((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (SmsOutboxViewModel) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LoginScreenKt.LoginScreen((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (LoginViewModel) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            // Both callbacks are Function1; third is passed before first, so swapping them at
            // construction swaps their roles without any cast error.
            case 3: {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Kind 3 expects page state in second, while kind 4 expects the view model in
                // third.
                BridgeScreenKt.BridgePageCard((BridgePageState) this.second, (kotlin.jvm.functions.Function1) this.third, (kotlin.jvm.functions.Function1) this.first, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BridgeScreenKt.BridgeScreen((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (BridgeViewModel) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            // The Function0 in first sits between the state in second and the Function1 in third.
            case 5: {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CallbackScreenKt.QueueSection((QueueUiState) this.second, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function1) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            // Second is cast to the raw List type, so the element type is not checked here.
            case 6: {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CallbackScreenKt.OutboxSection((List) this.second, (kotlin.jvm.functions.Function1) this.third, (kotlin.jvm.functions.Function0) this.first, composer, flags);
                return Unit.INSTANCE;
            }
            // As in kinds 0 and 6, first holds the trailing Function0.
            case 7: {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Third is cast here to a function type that no other branch uses.
                VoicemailRecorderKt.VoicemailRecorder((String) this.second, (kotlin.jvm.functions.Function3) this.third, (kotlin.jvm.functions.Function0) this.first, composer, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CasesScreensKt.casesScreen((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (CasesViewModel) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 9: {
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Kind 9 needs a Modifier in third, not a view model.
                Modifier modifier = (Modifier) this.third;
                AutosaveIndicatorKt.AutosaveIndicator((AutosaveStatus) this.second, (kotlin.jvm.functions.Function0) this.first, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 10: {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The strings are passed with second as the first argument and first as the
                // second.
                PageSectionsKt.hoursField((String) this.second, (String) this.first, (kotlin.jvm.functions.Function1) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            // Second holds a String here, not a callback, while first and third keep the usual
            // callback and view model roles.
            case 11: {
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CustomerAppointmentDetailScreenKt.CustomerAppointmentDetailScreen((String) this.second, (kotlin.jvm.functions.Function0) this.first, (CustomerAppointmentViewModel) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 12: {
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CustomerSignInScreenKt.CustomerSignInScreen((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (CustomerSignInViewModel) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 13: {
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                InfraScreensKt.InfraScreen((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (InfraViewModel) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 14: {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Kind 14 keeps its two strings in second and third, with first passed between
                // them.
                OnboardingScreenKt.OnboardingInput((String) this.second, (kotlin.jvm.functions.Function0) this.first, (String) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            // Same field order as kinds 0 and 6: second, third, then first.
            case 15: {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                OnboardingScreenKt.OnboardingContent((OnboardingUiState) this.second, (kotlin.jvm.functions.Function1) this.third, (kotlin.jvm.functions.Function0) this.first, composer, flags);
                return Unit.INSTANCE;
            }
            case 16: {
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                OnboardingScreenKt.OnboardingScreen((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (OnboardingViewModel) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            // Shares the OnboardingUiState in second with kind 15, but third must be a Function0
            // rather than a Function1, and it is passed last.
            case 17: {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                OnboardingScreenKt.OnboardingResearch((OnboardingUiState) this.second, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            // Only this kind reads its view model from second. Its Function1 in third comes first
            // in the call.
            case 18: {
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SalesScreensKt.PurchaseLookup((kotlin.jvm.functions.Function1) this.third, (kotlin.jvm.functions.Function0) this.first, (SalesViewModel) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 19: {
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DepthScreensKt.AgentSettingsScreen((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (AgentSettingsViewModel) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            // Same two-callback layout as kind 19, with an ExportsViewModel in third.
            case 20: {
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DepthScreensKt.ExportsScreen((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (ExportsViewModel) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            // Same layout again, with a BillingViewModel in third.
            case 21: {
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DepthScreensKt.BillingScreen((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (BillingViewModel) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            // Every kind outside 0 to 21 lands here. All three fields must then be Strings, passed
            // as second, third and first.
            default: {
                // The fallback reads changed with intValue, like the other kinds whose leading
                // argument is data rather than a callback.
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SupportScreensKt.MessageCard((String) this.second, (String) this.third, (String) this.first, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
