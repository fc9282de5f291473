/*
 * Holds the arguments and flags of one LoginContent call so that Compose can run that composable
 * again with a new Composer. invoke passes every value back unchanged, except the changed flags,
 * which it adjusts before forwarding.
 */
package me.torrilix.merchant.feature.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart block that calls LoginContent again with the captured arguments when its recompose scope
 * is invalidated.
 */
public final class LoginScreenContent implements Function2 {
    public final String title;
    public final boolean isEnabled;
    public final Function0 onSignIn;
    public final Function0 onSignUp;
    public final Function0 onHelp;
    /**
     * Changed-flags value from the original call; invoke sets bit 0 on it before forwarding.
     */
    public final int changedFlags;
    /**
     * Forwarded exactly as captured, unlike changedFlags.
     */
    public final int defaultFlags;

    public LoginScreenContent(String title, boolean isEnabled, Function0 onSignIn, Function0 onSignUp, Function0 onHelp, int changedFlags, int defaultFlags) {
        this.title = title;
        this.isEnabled = isEnabled;
        this.onSignIn = onSignIn;
        this.onSignUp = onSignUp;
        this.onHelp = onHelp;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the restart's Composer; the second argument is ignored.
        Composer composer = (Composer) obj;
        // Setting bit 0 before updateChangedFlags makes the re-invoked LoginContent recompose
        // instead of being skipped.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 onHelp = this.onHelp;
        // Argument order must match LoginContent's parameter list, with the composer and both flag
        // values last.
        LoginScreenKt.LoginContent(this.title, this.isEnabled, this.onSignIn, this.onSignUp, onHelp, composer, iUpdateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
