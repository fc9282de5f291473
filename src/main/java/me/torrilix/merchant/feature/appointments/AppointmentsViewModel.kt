package me.torrilix.merchant.feature.appointments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Appointments screen state holder over [AppointmentsRepository]: loads the list and
 * runs the row mutations, re-loading the whole list after each successful one.
 *
 * Auth failures set [AppointmentsUiState.unauthorized] so the UI can route back to sign-in.
 */
@HiltViewModel
class AppointmentsViewModel @Inject constructor(
    private val repository: AppointmentsRepository,
) : ViewModel() {

    /**
     * User-visible state: the appointment rows, the load / refresh flags, the load and
     * action errors, the row currently being mutated and an optional action notice.
     */
    private val _state = MutableStateFlow(
        AppointmentsUiState(
            isLoading = true,
            isRefreshing = false,
            appointments = emptyList(),
            loadError = null,
            unauthorized = false,
            actioningId = null,
            actionError = null,
            notice = null,
        )
    )
    val state: StateFlow<AppointmentsUiState> = _state.asStateFlow()

    /**
     * Cancel success events — one emission of the booking id per server-`Ok` cancel.
     * Hot + no replay, so a screen rebuild does not re-fire the event.
     */
    private val _cancelled = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val cancelled: SharedFlow<String> = _cancelled.asSharedFlow()

    /**
     * Runs at construction, so the initial isLoading = true matches a load already in progress.
     */
    init {
        // First load uses the full-screen load indicator.
        load(refreshing = false)
    }

    /** The row with [id], if any. */
    fun findAppointment(id: String?): Appointment? =
        id?.let { wanted -> _state.value.appointments.firstOrNull { it.id == wanted } }

    /**
     * Reads the list once and replaces the rows on success. [refreshing] picks the
     * pull-to-refresh indicator vs the full-screen load indicator.
     */
    fun load(refreshing: Boolean) {
        viewModelScope.launch {
            _state.update { current ->
                if (refreshing) {
                    // A refresh keeps loadError and unauthorized as they are; only a full load
                    // clears them.
                    current.copy(isRefreshing = true)
                } else {
                    current.copy(isLoading = true, loadError = null, unauthorized = false)
                }
            }
            when (val result = repository.load(null)) {
                is AppointmentsResult.Ok -> {
                    // Atomic replace: the rows come wholly from this load, nothing is
                    // accumulated across loads.
                    _state.update { current ->
                        current.copy(
                            isLoading = false,
                            isRefreshing = false,
                            appointments = result.data,
                            loadError = null,
                            unauthorized = false,
                        )
                    }
                }
                // The existing rows are left in place; only the flags change.
                AppointmentsResult.Unauthorized ->
                    _state.update { it.copy(isLoading = false, isRefreshing = false, unauthorized = true) }
                is AppointmentsResult.Error ->
                    _state.update { current ->
                        // With rows on screen the last snapshot stays visible and the
                        // message is shown as action feedback; with none it becomes
                        // the load error.
                        val hasRows = current.appointments.isNotEmpty()
                        // For example, with 3 rows shown a failed load sets actionError and leaves
                        // the rows and loadError; with 0 rows it sets loadError instead.
                        current.copy(
                            isLoading = false,
                            isRefreshing = false,
                            actionError = if (hasRows) result.message else current.actionError,
                            loadError = if (hasRows) current.loadError else result.message,
                        )
                    }
            }
        }
    }

    /**
     * Cancels [id]. On server-`Ok`, emits the booking id on [cancelled] then re-loads the
     * whole list. On [AppointmentsResult.Error], the raw message lands in
     * [AppointmentsUiState.actionError]. No optimistic removal — the row goes away via
     * the reload. On [AppointmentsResult.Unauthorized],
     * [AppointmentsUiState.unauthorized] is set.
     */
    fun cancel(id: String) {
        if (_state.value.actioningId != null) return
        viewModelScope.launch {
            // Stale feedback from an earlier action is cleared before the call. A cancel never
            // sets a notice; its success signal is the cancelled event.
            _state.update { it.copy(actioningId = id, actionError = null, notice = null) }
            when (val result = repository.cancel(id)) {
                is AppointmentsResult.Ok -> {
                    _state.update { it.copy(actioningId = null) }
                    // With no active collector the id is dropped, since there is no replay;
                    // tryEmit never suspends. It fires before the reload starts, so listeners see
                    // it while the row is still in the list.
                    _cancelled.tryEmit(id)
                    // load launches its own coroutine and is not awaited; actioningId is already
                    // cleared, so another mutation may start while this refresh runs.
                    load(refreshing = true)
                }
                AppointmentsResult.Unauthorized -> _state.update {
                    it.copy(unauthorized = true, actioningId = null)
                }
                is AppointmentsResult.Error -> _state.update {
                    it.copy(actioningId = null, actionError = result.message)
                }
            }
        }
    }

    /** Confirm a booking. */
    fun accept(id: String) {
        mutate(id, "Booking accepted") {
            repository.accept(id)
        }
    }

    /** Decline a booking. Like [cancel], no optimistic removal — the row goes away via
     *  the reload. */
    fun reject(id: String) {
        mutate(id, "Booking rejected") {
            repository.reject(id)
        }
    }

    /** Manual retry of a failed calendar sync. */
    fun retrySync(id: String) {
        mutate(id, "Calendar sync retried") {
            repository.retrySync(id)
        }
    }

    /** Mark attendance for a booking. No optimistic row change; the new state arrives
     *  on the reload, so the notice is the feedback. */
    fun markOutcome(id: String, showed: Boolean) {
        mutate(id, if (showed) "Marked as showed" else "Marked as no-show") {
            repository.markOutcome(id, showed)
        }
    }

    /** Send an edit proposal for a booking. */
    fun proposeEdit(
        id: String,
        date: String,
        time: String,
        durationMin: Int?,
        notes: String?,
    ) {
        mutate(id, "Edit proposal sent") {
            repository.proposeEdit(id, date, time, durationMin, notes)
        }
    }

    fun resolveAttendance(appointment: Appointment, showed: Boolean) = markOutcome(appointment.id, showed)
    fun approvePending(appointment: Appointment) = accept(appointment.id)
    fun rejectPending(appointment: Appointment) = reject(appointment.id)
    fun retryFailedSync(appointment: Appointment) = retrySync(appointment.id)
    fun cancelAppointment(appointment: Appointment) = cancel(appointment.id)
    fun proposeEdit(appointment: Appointment, date: String, time: String, durationMin: Int?, notes: String?) =
        proposeEdit(appointment.id, date, time, durationMin, notes)

    /**
     * Re-fetch the list while keeping the last snapshot visible — the pull-to-refresh
     * entry point. Ignored while a refresh is already running.
     */
    fun refresh() {
        // viewModelScope runs on Dispatchers.Main.immediate, so a call from the main thread sets
        // isRefreshing before load returns, and a second call lands here.
        if (_state.value.isRefreshing) return
        load(refreshing = true)
    }

    /**
     * Runs one row mutation at a time: marks [id] as in flight, runs [call], and on
     * server-`Ok` shows [notice] and re-loads the list.
     */
    private fun mutate(
        id: String,
        notice: String,
        call: suspend () -> AppointmentsResult<*>,
    ) {
        // Checked before launching, so a second mutation requested while one is in flight is
        // dropped rather than queued.
        if (_state.value.actioningId != null) return
        viewModelScope.launch {
            _state.update { it.copy(actioningId = id, actionError = null, notice = null) }
            when (val result = call()) {
                is AppointmentsResult.Ok -> {
                    _state.update { it.copy(actioningId = null, notice = notice) }
                    // The notice is set before the reload, and load never clears it, so it stays
                    // until the next mutation resets it.
                    load(refreshing = true)
                }
                AppointmentsResult.Unauthorized -> _state.update {
                    it.copy(unauthorized = true, actioningId = null)
                }
                is AppointmentsResult.Error -> _state.update {
                    it.copy(actioningId = null, actionError = result.message)
                }
            }
        }
    }
}
