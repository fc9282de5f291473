/*
 * Requests a callback for the given intent request, sending a JSON body that sets preferred_mode
 * to auto.
 */
package me.torrilix.merchant.feature.dialer

import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.toJsonMap

class DialerRepository(private val api: TorriLixApi) {
    suspend fun updatePreferredMode(intentRequestId: String) =
        api.requestCallback(intentRequestId, mapOf("preferred_mode" to "auto").toJsonMap())
}
