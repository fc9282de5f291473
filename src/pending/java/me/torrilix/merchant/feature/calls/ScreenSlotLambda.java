package me.torrilix.merchant.feature.calls;

import B4.q_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import me.torrilix.merchant.feature.catalog.ProductsScreenKt;
import me.torrilix.merchant.feature.onboarding.OnboardingScreenKt;
import me.torrilix.merchant.feature.onboarding.OnboardingUiState;
import P4.a_2;
import P4.c_2;
import P4.e_2;

/**
 * Serves three screens; kind is fixed by the constructor, and the casts in invoke hold only if the
 * fields were filled for that kind.
 */
public final class ScreenSlotLambda implements P4.e_2 {

    public final int kind;
    public final Object stateOrText;
    public final Object itemsOrText;

    public final a_2 firstSlot;
    public final a_2 secondSlot;
    public final int changedBits;

    public final B4.c_2 callbackA;
    public final Object detailState;

    /**
     * Kind 1: stateOrText holds the e_2 callback, and itemsOrText, callbackA and detailState hold
     * c_2 callbacks for ProductsScreen.
     */
    public ScreenSlotLambda(a_2 firstAction, a_2 pullRefresh, e_2 calls, c_2 caller, c_2 caller1, c_2 calls1, int changedArg) {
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
     * Kind 0: both text fields hold strings, callbackA holds an a_2 and detailState the
     * CallDetailViewModel.
     */
    public ScreenSlotLambda(String str,  String state , a_2 products, a_2 state2,  a_2 header, CallDetailViewModel  callDetail, int updateToken) {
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
     * Kind 2: itemsOrText holds the onboarding state and stateOrText a string.
     */
    public ScreenSlotLambda(OnboardingUiState invoke, c_2 updateLambda, c_2 Caller, a_2 launcher, a_2 started, String str, int updateToken) {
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
                // Bit 0 forces recomposition when this lambda is re-invoked.
                int seed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);

                a_2 callbackA = (a_2) this.callbackA;
                CallDetailViewModel detailState = (CallDetailViewModel) this.detailState;
                CallDetailScreenKt.CallDetailScreen((String) stateOrText, (String) itemsOrText, firstSlot, secondSlot, callbackA, detailState, composer, seed);
                return q_2.a;
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                ((Integer) changedArg).getClass();
                int updateToken = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

                c_2 callbackA = (c_2) this.callbackA;
                c_2 detailState = (c_2) this.detailState;
                ProductsScreenKt.ProductsScreen(firstSlot, secondSlot, (e_2) stateOrText, (c_2) itemsOrText, callbackA, detailState, composer, updateToken);

                return q_2.a;
            }
            // Any kind other than 0 or 1 is read as the onboarding layout.
            default:{
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int updateToken = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                OnboardingScreenKt.OnboardingContent((OnboardingUiState) itemsOrText, (c_2) callbackA, (c_2) detailState, firstSlot, secondSlot, (String) stateOrText, composer, updateToken);
                return q_2.a;
            }

        }
    }
}
