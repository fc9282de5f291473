package me.torrilix.merchant.feature.callback

/** String callbacks for the callback screen, passed on to [CallbackViewModel] by [kind]. */
internal class CallbackTextHandler(
        private val viewModel: CallbackViewModel,
        private val kind: Int,
) : (String) -> Unit {
        /**
         * Kind 0 completes the callback and kind 1 sends a voicemail from the path. Any other kind
         * retries the upload at the path.
         */
        override fun invoke(text: String) {
            when (kind) {
                0 -> viewModel.completeCallback(text)
                1 -> viewModel.requestVoicemail(audioPath = text)
                else -> viewModel.retryPendingUpload(path = text)
            }
        }
    }
