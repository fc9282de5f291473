package me.torrilix.merchant.feature.callback

import java.io.File

/**
 * Voicemail upload handler for [CallbackScreen]: a suspend delegate to
 * [CallbackViewModel.queueVoicemailUpload].
 */
internal suspend fun voicemailUpload(
    viewModel: CallbackViewModel,
    callId: String,
    file: File,
    durationSec: Int,
) {
    // Suspends until the view model call returns; anything it throws reaches the caller.
    viewModel.queueVoicemailUpload(
        callId = callId,
        file = file,
        duration = durationSec,
    )
}
