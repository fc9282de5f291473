package me.torrilix.merchant.feature.auth;

import B4.q_2;

import Z4.g0;

import android.content.Intent;

import androidx.compose.runtime.MutableState;

import d.j_2;

import P4.a_2;

public final class LoginActionHandler implements a_2 {
    public final int $fallbackKey;
    public final MutableState $loading;
    public final MutableState $error;
    public final Object $phase$delegate;

    public LoginActionHandler(MutableState loading, MutableState error, MutableState phase, int fallbackKey) {
        this.$fallbackKey = fallbackKey;
        this.$loading = loading;
        this.$error = error;
        this.$phase$delegate = phase;
    }

    /**
     * This constructor always selects key 2, whose branch casts the shared field to the launcher.
     */
    public LoginActionHandler(j_2 launcher, MutableState loading, MutableState error) {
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
        // Cases 0 and 1 cast the shared field to a phase MutableState, so only the four-argument
        // constructor may use those keys.
        switch (i) {
            case 0:
                loading.setValue(Boolean.FALSE);
                LoginScreenKt.setFlag(error, true);
                ((MutableState) obj).setValue(LoginPhase.CUSTOMTABS);
                return q_2.a;
            case 1:
                loading.setValue(Boolean.FALSE);
                // Here the error state holds a job, not a message. It is cancelled before the
                // state is cleared, and an absent job is skipped.
                g0 job = (g0) error.getValue();
                if (job != null) {
                    job.cancel(null);
                }
                error.setValue(null);
                ((MutableState) obj).setValue(LoginPhase.ONBOARDING);
                return q_2.a;
            default:
                j_2 launcher = (j_2) obj;
                loading.setValue(Boolean.FALSE);
                // Limits the add-account screen to Google accounts.
                Intent intent = new Intent("android.settings.ADD_ACCOUNT_SETTINGS");
                intent.putExtra("account_types", new String[]{"com.google"});
                try {
                    launcher.T(intent);
                    break;
                } catch (Exception e) {
                    // If the launch throws, for example when no activity handles the intent, the
                    // user gets instructions rather than a crash.
                    error.setValue("Couldn't open the account settings. Add a Google account in Settings → Accounts, then tap Sign in with Google again.");
                    break;
                }
        }
        return q_2.a;
    }
}
