package me.torrilix.merchant.feature.callback

import java.io.File

/**
 * Builds the callback invoked once a voicemail recording is stored, forwarding the
 * voicemail's call id, the recorded file and its duration to [onVoicemailSaved].
 */
internal fun voicemailSaved(
    state: CallbackFlowState,
    onVoicemailSaved: suspend (callId: String, file: File, durationSec: Int) -> Unit,
): suspend (File, Int) -> Unit = { file, duration ->
    onVoicemailSaved((state as CallbackFlowState.Voicemail).callId, file, duration)
}
