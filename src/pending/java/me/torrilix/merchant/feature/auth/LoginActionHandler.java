/*
 * Bundles three login-screen reactions into one Function0, picked by $fallbackKey: move to the
 * custom-tabs phase, back out to onboarding, or open the system screen for adding a Google
 * account. The same fields hold different kinds of state depending on the key, so the constructor
 * used decides how invoke reads them. Every path first sets loading to false.
 */
package me.torrilix.merchant.feature.auth;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;



import android.content.Intent;

import androidx.compose.runtime.MutableState;



public final class LoginActionHandler implements Function0 {
    public final int $fallbackKey;
    public final MutableState $loading;
    public final MutableState $error;
    public final Object $phase$delegate;

    /**
     * Meant for keys 0 and 1. For key 0, $error holds a flag; for key 1 it holds a Job. In both
     * cases phase holds LoginPhase values. Any other key takes the default path, which casts phase
     * to ActivityResultLauncher.
     */
    public LoginActionHandler(MutableState loading, MutableState error, MutableState phase, int fallbackKey) {
        this.$fallbackKey = fallbackKey;
        this.$loading = loading;
        this.$error = error;
        this.$phase$delegate = phase;
    }

    /**
     * Fixes the key at 2 and keeps the launcher in $phase$delegate. Here $error receives a String
     * message if the launch fails.
     */
    public LoginActionHandler(ActivityResultLauncher launcher, MutableState loading, MutableState error) {
        this.$fallbackKey = 2;
        this.$phase$delegate = launcher;
        this.$loading = loading;
        this.$error = error;
    }

    @Override
    public final Object invoke() {
        int i = this.$fallbackKey;
        MutableState error = this.$error;
        MutableState loading = this.$loading;
        Object obj = this.$phase$delegate;
        switch (i) {
            case 0:
                loading.setValue(Boolean.FALSE);
                LoginScreenKt.setFlag(error, true);
                ((MutableState) obj).setValue(LoginPhase.CUSTOMTABS);
                return Unit.INSTANCE;
            case 1:
                loading.setValue(Boolean.FALSE);
                // The running Job is cancelled before the state is cleared, so its work is asked
                // to stop when the user backs out.
                Job job = (Job) error.getValue();
                if (job != null) {
                    job.cancel(null);
                }
                error.setValue(null);
                ((MutableState) obj).setValue(LoginPhase.ONBOARDING);
                return Unit.INSTANCE;
            default:
                ActivityResultLauncher launcher = (ActivityResultLauncher) obj;
                loading.setValue(Boolean.FALSE);
                Intent intent = new Intent("android.settings.ADD_ACCOUNT_SETTINGS");
                // Limits the add-account screen to Google accounts.
                intent.putExtra("account_types", new String[]{"com.google"});
                try {
                    launcher.launch(intent);
                    break;
                } catch (Exception e) {
                    error.setValue("Couldn't open the account settings. Add a Google account in Settings → Accounts, then tap Sign in with Google again.");
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
