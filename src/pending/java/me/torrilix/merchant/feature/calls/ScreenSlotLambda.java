/*
 * Compose restart lambda that calls one of three screens again depending on kind: CallDetailScreen
 * for 0, ProductsScreen for 1, and OnboardingContent for 2. Each constructor fixes the kind and
 * stores its arguments in shared, loosely typed fields, and invoke casts them back. A constructor
 * and its switch branch must therefore agree on which field holds what. Every branch ORs bit 0,
 * which Compose reads as forced recomposition, into the saved changed bits before passing them on.
 */
package me.torrilix.merchant.feature.calls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import me.torrilix.merchant.feature.catalog.ProductsScreenKt;
import me.torrilix.merchant.feature.onboarding.OnboardingScreenKt;
import me.torrilix.merchant.feature.onboarding.OnboardingUiState;

public final class ScreenSlotLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Set only by the constructors: 1 by the one taking functions first, 0 by the one taking
     * strings first, and 2 by the one taking OnboardingUiState first.
     */
    public final int kind;
    public final Object stateOrText;
    public final Object itemsOrText;

    public final Function0 firstSlot;
    public final Function0 secondSlot;
    public final int changedBits;

    /**
     * Declared as kotlin.Function so it can hold a Function0 for kind 0 or a Function1 for kinds 1
     * and 2.
     */
    public final kotlin.Function callbackA;
    /**
     * Holds the CallDetailViewModel for kind 0 and a Function1 callback for kinds 1 and 2.
     */
    public final Object detailState;

    /**
     * Kind 1: stateOrText holds the Function2 callback, and itemsOrText, callbackA and detailState hold
     * Function1 callbacks for ProductsScreen.
     */
    public ScreenSlotLambda(Function0 firstAction, Function0 pullRefresh, Function2 calls, Function1 caller, Function1 caller1, Function1 calls1, int changedArg) {
        this.kind = 1;
        this.firstSlot = firstAction;
        this.secondSlot =  pullRefresh;
        this.stateOrText = calls;
        this.itemsOrText = caller;
        callbackA = caller1;
        detailState = calls1;
        this.changedBits = changedArg;
    }


    /**
     * Kind 0: both text fields hold strings, callbackA holds an Function0 and detailState the
     * CallDetailViewModel.
     */
    public ScreenSlotLambda(String str,  String state , Function0 products, Function0 state2,  Function0 header, CallDetailViewModel  callDetail, int updateToken) {
        this.kind = 0;

        this.stateOrText = str;
        itemsOrText = state;

        firstSlot =products;
        secondSlot = state2;

        callbackA = header;
        detailState = callDetail;
        this.changedBits = updateToken;
    }

    /**
     * Kind 2: itemsOrText carries the onboarding state, callbackA and detailState carry two
     * Function1 callbacks, and stateOrText carries the string passed last to OnboardingContent.
     */
    public ScreenSlotLambda(OnboardingUiState invoke, Function1 updateLambda, Function1 Caller, Function0 launcher, Function0 started, String str, int updateToken) {
        this.kind = 2;
        itemsOrText = invoke;
        callbackA = updateLambda;
        detailState = Caller;
        firstSlot = launcher;
        secondSlot = started;
        stateOrText = str;
        changedBits = updateToken;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {

        switch (kind){
            case 0 : {
                Composer composer = (Composer)composerArg;
                ((Integer) changedArg).getClass();
                int seed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);

                // These locals shadow the fields with narrower types. If the kind 0 constructor
                // stored other types, these casts would throw ClassCastException.
                Function0 callbackA = (Function0) this.callbackA;
                CallDetailViewModel detailState = (CallDetailViewModel) this.detailState;
                CallDetailScreenKt.CallDetailScreen((String) stateOrText, (String) itemsOrText, firstSlot, secondSlot, callbackA, detailState, composer, seed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                ((Integer) changedArg).getClass();
                int updateToken = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

                Function1 callbackA = (Function1) this.callbackA;
                Function1 detailState = (Function1) this.detailState;
                // The Function2 is read from stateOrText and the first Function1 from itemsOrText,
                // matching the assignments in the kind 1 constructor.
                ProductsScreenKt.ProductsScreen(firstSlot, secondSlot, (Function2) stateOrText, (Function1) itemsOrText, callbackA, detailState, composer, updateToken);

                return Unit.INSTANCE;
            }
            // Reached for kind 2. Only the onboarding constructor sets that value, so the
            // OnboardingUiState and Function1 casts match what it stored.
            default:{
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int updateToken = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                OnboardingScreenKt.OnboardingContent((OnboardingUiState) itemsOrText, (Function1) callbackA, (Function1) detailState, firstSlot, secondSlot, (String) stateOrText, composer, updateToken);
                return Unit.INSTANCE;
            }

        }
    }
}
