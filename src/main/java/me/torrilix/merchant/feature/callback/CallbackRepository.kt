/*
 * Puts callback requests, completion and listing, which go straight to the API, beside the
 * pending-voicemail outbox, which is read and written through the DAO. It holds no state beyond
 * those two injected dependencies.
 */
package me.torrilix.merchant.feature.callback

import java.util.UUID
import me.torrilix.merchant.core.data.PendingVoicemailDao
import me.torrilix.merchant.core.data.PendingVoicemailEntity
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.toJsonMap

class CallbackRepository(
    private val api: TorriLixApi,
    private val voicemailDao: PendingVoicemailDao
) {
    /**
     * Sends "preferred_mode": "voicemail_only" when a voicemail is preferred,
     * otherwise "auto".
     */
    suspend fun requestCallback(callId: String, voicemailPreference: Boolean) =
        api.requestCallback(callId, toJsonMap(mapOf(
            "preferred_mode" to if (voicemailPreference) "voicemail_only" else "auto"
        )))

    suspend fun completeCallback(callId: String) = api.completeCallback(callId)

    suspend fun listCallbacks() = api.getCallbacks()

    suspend fun getPendingVoicemails() = voicemailDao.getAll()

    /**
     * Keys the row with a random UUID and stamps the current epoch millis, then returns that id so
     * the caller can find the row later.
     */
    suspend fun savePendingVoicemail(callId: String, name: String, phone: String, fileSizeBytes: Int): String {
        val id = UUID.randomUUID().toString()
        voicemailDao.insert(PendingVoicemailEntity(id, callId, name, phone, fileSizeBytes, System.currentTimeMillis()))
        return id
    }
}
