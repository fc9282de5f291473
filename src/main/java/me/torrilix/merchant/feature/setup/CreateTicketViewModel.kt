/*
 * Holds a support-ticket form's subject, body and kind as Compose state, and submit sends that
 * form through TorriLixApi. validate reports the first rule the form breaks. submit runs on
 * viewModelScope and records its outcome in exactly one of createdTicketId, error or unauthorized,
 * which the UI reads.
 */
package me.torrilix.merchant.feature.setup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.CreateTicketRequest

@HiltViewModel
class CreateTicketViewModel @Inject constructor(
    private val api: TorriLixApi,
) : ViewModel() {
    var subject by mutableStateOf("")
    var body by mutableStateOf("")
    var kind by mutableStateOf("problem")
    var isSending by mutableStateOf(false)
    var error by mutableStateOf<String?>(null)
    var createdTicketId by mutableStateOf<String?>(null)
        private set
    var unauthorized by mutableStateOf(false)
        private set
    /**
     * Rules are checked in order, so a blank subject is reported before an over-long body. Lengths
     * are measured on the untrimmed text, while submit sends trimmed text.
     */
    fun validate(): String? = when {
        subject.isBlank() -> "El asunto es obligatorio."
        subject.length > 140 -> "El asunto no puede pasar de 140 caracteres."
        body.isBlank() -> "Describe el problema o la solicitud."
        body.length > 8_000 -> "El texto no puede pasar de 8000 caracteres."
        kind !in setOf("problem", "feature") -> "Tipo inválido."
        else -> null
    }
    fun submit() {
        viewModelScope.launch {
            runCatching {
                val response = api.createSupportTicket(
                    CreateTicketRequest(subject.trim(), kind, body.trim())
                )
                // A 401 only sets unauthorized and leaves error as it was.
                if (response.code() == 401) {
                    unauthorized = true
                    return@runCatching
                }
                val result = response.body()
                if (response.isSuccessful && result != null && result.ok) {
                    createdTicketId = result.id
                } else {
                    // A failed status or a body with ok false lands here; without a server message
                    // this gives, for example, "Error 500 al crear el ticket".
                    error = result?.error ?: "Error ${response.code()} al crear el ticket"
                }
            }.onFailure { e ->
                error = e.message ?: "Error de red"
            }
            // runCatching absorbs exceptions, so this runs after success, error and network
            // failure alike.
            isSending = false
        }
    }
}
