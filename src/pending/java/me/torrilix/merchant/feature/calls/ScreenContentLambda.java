/*
 * Compose restart lambda with two kinds chosen by constructor. Kind 0 redraws
 * CallDetailScreenKt.ProductSectionHeader with two strings, and kind 1 redraws
 * OnboardingScreenKt.OnboardingAction with an int, a Function0 and a string. The kinds share
 * fields with different meanings, so invoke casts content back to whatever type its constructor
 * stored.
 */
package me.torrilix.merchant.feature.calls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import me.torrilix.merchant.feature.onboarding.OnboardingScreenKt;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;

    public final Object content;
    public final String firstText;

    public final int changedBits;
    public final int extraFlags;

    /**
     * Kind 1: i becomes changedBits, which invoke passes as OnboardingAction's first argument,
     * while i2 becomes extraFlags, the value ORed with 1 to form the changed flags.
     */
    public ScreenContentLambda(int i, int i2, Function0 action, String dateLabel) {
        this.kind = 1;
        this.changedBits = i;
        this.content = action;
        this.firstText = dateLabel;
        this.extraFlags = i2;
    }

    /**
     * Kind 0: the second string goes into content and is cast back to String in invoke. changedArg
     * supplies the flags, and updateToken is passed unchanged as the last argument.
     */
    public ScreenContentLambda(String str , String composerArg, int changedArg, int updateToken) {
        this.kind = 0;
        this.firstText = str ;
        this.content = composerArg;
        this.changedBits = changedArg;
        this.extraFlags = updateToken;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer)composerArg;
        Integer changedToken = (Integer) changedArg;

        switch (i){
            case 0 : {
                // getClass() only forces a null check on the boxed changed value, which is
                // otherwise ignored.
                changedToken.getClass();

                int updateToken = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CallDetailScreenKt.ProductSectionHeader(firstText, (String) content, composer, updateToken, extraFlags);
                return Unit.INSTANCE;
            }
            default: {
                changedToken.intValue();
                // Here extraFlags, not changedBits, supplies the flags, matching the swapped roles
                // set by the kind 1 constructor.
                int updateToken = RecomposeScopeImplKt.updateChangedFlags(extraFlags | 1);
                OnboardingScreenKt.OnboardingAction(changedBits, (Function0) content, firstText, composer, updateToken);
                return Unit.INSTANCE;
            }
        }
    }
}
