package me.torrilix.merchant.feature.callback;

import B4.q_2;

import Z4.A_2;
import Z4.C_2;

import androidx.compose.runtime.MutableState;

import java.io.File;

public final class StartVoicemailRecordingAction implements P4.a_2 {
    public final A_2 scope;
    public final MutableState sendingState;
    public final MutableState errorState;
    public final P4.f_2 sendAction;
    public final File recordingFile;
    public final MutableState firstResultState;
    public final MutableState secondResultState;

    @Override
    public final Object invoke() {
        // Marks sending and clears the old error before the launch, so the UI shows the attempt at
        // once.
        this.sendingState.setValue(Boolean.TRUE);
        this.errorState.setValue(null);
        // invoke returns without waiting; the coroutine is given both the error and the sending
        // state.
        C_2.u(this.scope, null, null, new VoicemailRecorderKt$VoicemailRecorder$2$1$4$2$1$1(this.sendAction, this.recordingFile, this.firstResultState, this.secondResultState, this.errorState, this.sendingState, null), 3);
        return q_2.a;
    }

    public StartVoicemailRecordingAction(A_2 scope, MutableState sendingState, MutableState errorState, P4.f_2 sendAction, File recordingFile, MutableState firstResultState, MutableState secondResultState) {
        this.scope = scope;
        this.sendingState = sendingState;
        this.errorState = errorState;
        this.sendAction = sendAction;
        this.recordingFile = recordingFile;
        this.firstResultState = firstResultState;
        this.secondResultState = secondResultState;
    }
}
