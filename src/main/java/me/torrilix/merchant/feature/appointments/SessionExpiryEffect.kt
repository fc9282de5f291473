package me.torrilix.merchant.feature.appointments

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Calls [onSessionExpired] when the calendar state reports an unauthorized session.
 */
internal class SessionExpiryEffect(
    private val onSessionExpired: () -> Unit,
    private val state: State<CalendarUiState>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Reads the state's current value once per run; if the session is not unauthorized, nothing
     * happens.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value.unauthorized) onSessionExpired()
    }
}
