/*
 * Holds the screen state for a Cloudflare DNS connection and for per-provider API keys, built from
 * InfraRepository calls and exposed as a read-only StateFlow. load() fetches the Cloudflare
 * status, then the keys, then the template, and merges them into one InfraUiState. Every write
 * goes through busy(), which sets the busy flag, clears the old notice and probe, runs the
 * repository call and, on success, posts a notice and calls load() again. An Unauthorized result
 * from the status, the keys or any write sets unauthorized rather than error.
 */
package me.torrilix.merchant.feature.infra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * InfraViewModel: conexión de Cloudflare (DNS) y de las claves API por proveedor,
 * leyendo y escribiendo los endpoints del backend.
 *
 * Un 401 marca la sesión como caducada (`unauthorized`).
 */
@HiltViewModel
class InfraViewModel @Inject constructor(
    private val repository: InfraRepository,
) : ViewModel() {

    /**
     * Starts with isLoading true because init calls load() straight away, so the first frame
     * already shows loading.
     */
    private val _state = MutableStateFlow(
        InfraUiState(
            isLoading = true,
            error = null,
            unauthorized = false,
            cf = null,
            templateUrl = null,
            keys = null,
            busy = false,
            notice = null,
            probe = null,
        )
    )
    val state: StateFlow<InfraUiState> = _state.asStateFlow()

    init {
        load()
    }

    // ── Lecturas ───────────────────────────────────────────────────────────────

    /** Recarga el estado de Cloudflare, las claves y la plantilla. */
    fun load() {
        viewModelScope.launch {
            // Clears only the old error; cf, keys and templateUrl keep their previous values until
            // the merge below replaces them.
            _state.update { it.copy(isLoading = true, error = null) }
            val cfResult = repository.cfStatus()
            if (cfResult is InfraResult.Unauthorized) {
                // 401: sesión caducada.
                _state.update { it.copy(isLoading = false, unauthorized = true) }
                // Stops before the keys and template are fetched, so those fields keep whatever
                // they held before.
                return@launch
            }
            val keysResult = repository.infraKeys()
            if (keysResult is InfraResult.Unauthorized) {
                _state.update { it.copy(isLoading = false, unauthorized = true) }
                return@launch
            }
            // The template result is never checked for Unauthorized or Error; only an Ok value is
            // used, below.
            val templateResult = repository.cfTemplate()

            val cf = (cfResult as? InfraResult.Ok)?.data
            val keys = (keysResult as? InfraResult.Ok)?.data
            val template = (templateResult as? InfraResult.Ok)?.data
            // A Cloudflare error takes precedence over a keys error, and template errors are never
            // shown. If the status fails but the keys load, error holds the status message, keys
            // is updated and cf becomes null.
            val error = (cfResult as? InfraResult.Error)?.message
                ?: (keysResult as? InfraResult.Error)?.message

            _state.update {
                it.copy(
                    isLoading = false,
                    error = error,
                    cf = cf,
                    templateUrl = template?.url ?: keys?.cloudflareTemplateUrl,
                    keys = keys,
                )
            }
        }
    }

    // ── Escrituras guardadas (busy → write → confirm → reload) ──────────────────

    /** Conectar/actualizar el token de Cloudflare (POST /api/cloudflare/connect). */
    fun connectCloudflare(token: String, accountId: String?) = busy {
        // Trims the token and sends a blank account id as null, so "  " becomes null rather than
        // an empty string.
        when (val r = repository.cfConnect(mapOf("token" to token.trim(), "account_id" to accountId?.trim()?.takeIf { it.isNotBlank() }))) {
            is InfraResult.Ok -> {
                // Shows the connection from the response at once, keeping the current cf if the
                // response has none, before the reload replaces it.
                _state.update { it.copy(notice = "Cloudflare conectado y verificado.", cf = r.data.connection ?: it.cf) }
                // load() launches its own coroutine, so busy may clear before the reload finishes;
                // isLoading covers that gap.
                load()
            }
            InfraResult.Unauthorized -> _state.update { it.copy(unauthorized = true) }
            is InfraResult.Error -> _state.update { it.copy(error = r.message, notice = null, probe = r.probe) }
        }
    }

    /** Verificar la conexión de Cloudflare (POST /api/cloudflare/verify). */
    fun verifyCloudflare() = busy {
        when (val r = repository.cfVerify()) {
            is InfraResult.Ok -> {
                // Here the response data itself may be null, so both levels fall back to the
                // current cf.
                _state.update { it.copy(notice = "Verificación correcta.", cf = r.data?.connection ?: it.cf) }
                load()
            }
            InfraResult.Unauthorized -> _state.update { it.copy(unauthorized = true) }
            is InfraResult.Error -> _state.update { it.copy(error = r.message, probe = r.probe) }
        }
    }

    /** Desconectar Cloudflare. */
    fun disconnectCloudflare() = busy {
        when (val r = repository.cfDisconnect()) {
            is InfraResult.Ok -> {
                _state.update { it.copy(notice = "Cloudflare desconectado.") }
                load()
            }
            InfraResult.Unauthorized -> _state.update { it.copy(unauthorized = true) }
            is InfraResult.Error -> _state.update { it.copy(error = r.message) }
        }
    }

    /** Conectar una clave API de un proveedor. */
    fun connectKey(provider: String, key: String) = busy {
        when (val r = repository.keyConnect(provider, key)) {
            is InfraResult.Ok -> {
                _state.update { it.copy(notice = "Clave conectada y verificada.") }
                load()
            }
            InfraResult.Unauthorized -> _state.update { it.copy(unauthorized = true) }
            is InfraResult.Error -> _state.update { it.copy(error = r.message, probe = r.probe) }
        }
    }

    /** Verificar una clave conectada. */
    fun verifyKey(provider: String) = busy {
        when (val r = repository.keyVerify(provider)) {
            is InfraResult.Ok -> {
                _state.update { it.copy(notice = "Verificación correcta.") }
                load()
            }
            InfraResult.Unauthorized -> _state.update { it.copy(unauthorized = true) }
            is InfraResult.Error -> _state.update { it.copy(error = r.message, probe = r.probe) }
        }
    }

    /** Desconectar una clave. */
    fun disconnectKey(provider: String) = busy {
        when (val r = repository.keyDisconnect(provider)) {
            is InfraResult.Ok -> {
                _state.update { it.copy(notice = "Clave desconectada.") }
                load()
            }
            InfraResult.Unauthorized -> _state.update { it.copy(unauthorized = true) }
            is InfraResult.Error -> _state.update { it.copy(error = r.message) }
        }
    }

    /**
     * Envuelve una mutación: marca busy y limpia el aviso y el probe previos;
     * al terminar vuelve a quitar busy.
     */
    private fun busy(block: suspend () -> Unit) {
        // viewModelScope dispatches on Main.immediate, so a call from the main thread sets busy
        // before it returns. A quick second tap is therefore dropped rather than queued.
        if (_state.value.busy) return // anti-doble-tap: no apilar mutaciones.
        viewModelScope.launch {
            // Clearing notice and probe first means only the outcome of this write is shown.
            _state.update { it.copy(busy = true, notice = null, probe = null) }
            block()
            _state.update { it.copy(busy = false) }
        }
    }
}
