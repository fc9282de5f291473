/*
 * Holds one communication record with nullable fields and derives a display text and a voicemail
 * flag from it.
 */
package me.torrilix.merchant.feature.calls

data class CommunicationDto(
    val id: String?,
    val channel: String?,
    val direction: String?,
    val body: String?,
    val transcript: String?,
    val createdAt: String?,
    val durationSeconds: Int?,
    val communicationType: String?,
    val commStatus: String?,
    val audioRecordingUrl: String?,
    val hasAudio: Boolean
) {
    /**
     * Prefers a non-blank transcript, then a non-blank body, and is null when both are null or
     * blank.
     */
    val transcriptOrBody: String?
        get() = transcript?.takeIf { it.isNotBlank() }
            ?: body?.takeIf { it.isNotBlank() }

    val isVoicemail: Boolean
        get() = communicationType == "voicemail"

    companion object
}
