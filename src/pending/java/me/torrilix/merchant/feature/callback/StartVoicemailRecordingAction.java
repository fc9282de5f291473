/*
 * A no-argument action that starts sending a recorded voicemail file. It sets the sending flag,
 * clears any earlier error, and then launches a coroutine in the given scope. That coroutine is
 * handed the send function, the file, the two result states and both status states. Since
 * EmptyCoroutineContext adds nothing, the coroutine runs in the scope's own context, and the
 * DEFAULT start schedules it at once.
 */
package me.torrilix.merchant.feature.callback;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;



import androidx.compose.runtime.MutableState;

import java.io.File;

public final class StartVoicemailRecordingAction implements kotlin.jvm.functions.Function0 {
    /**
     * Cancelling this scope also cancels a send that is still running.
     */
    public final CoroutineScope scope;
    public final MutableState sendingState;
    public final MutableState errorState;
    public final kotlin.jvm.functions.Function3 sendAction;
    public final File recordingFile;
    public final MutableState firstResultState;
    public final MutableState secondResultState;

    /**
     * invoke does not read sendingState, so each call launches another coroutine even while an
     * earlier one is still sending.
     */
    @Override
    public final Object invoke() {
        // Marks sending and clears the old error before the launch, so the UI shows the attempt at
        // once.
        this.sendingState.setValue(Boolean.TRUE);
        this.errorState.setValue(null);
        // invoke returns without waiting; the coroutine is given both the error and the sending
        // state.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VoicemailRecorderKt$VoicemailRecorder$2$1$4$2$1$1(this.sendAction, this.recordingFile, this.firstResultState, this.secondResultState, this.errorState, this.sendingState, null));
        return Unit.INSTANCE;
    }

    public StartVoicemailRecordingAction(CoroutineScope scope, MutableState sendingState, MutableState errorState, kotlin.jvm.functions.Function3 sendAction, File recordingFile, MutableState firstResultState, MutableState secondResultState) {
        this.scope = scope;
        this.sendingState = sendingState;
        this.errorState = errorState;
        this.sendAction = sendAction;
        this.recordingFile = recordingFile;
        this.firstResultState = firstResultState;
        this.secondResultState = secondResultState;
    }
}
