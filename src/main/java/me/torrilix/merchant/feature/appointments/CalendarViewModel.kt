package me.torrilix.merchant.feature.appointments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Estado del calendario del dueño: carga el mes mostrado, permite moverse entre meses,
 * regenerar el enlace del feed y reconstruir reservas antiguas (backfill).
 */
@HiltViewModel
class CalendarViewModel @Inject constructor(
    private val repository: AppointmentsRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(CalendarUiState(year = LocalDate.now().year, month = LocalDate.now().monthValue))
    val state: StateFlow<CalendarUiState> = _state.asStateFlow()

    init {
        val today = LocalDate.now()
        // The current month must be in the state before load(), because load() reads year and
        // month from it.
        _state.update { it.copy(year = today.year, month = today.monthValue) }
        load()
    }

    /** Lanza la reconstrucción de reservas y muestra el resumen; ignora la llamada si ya hay una en curso. */
    fun backfill() {
        // This flag stops a second backfill from starting while one is marked busy.
        if (_state.value.backfillBusy) return
        viewModelScope.launch {
            _state.update { it.copy(backfillBusy = true, backfillNotice = null) }
            when (val result = repository.backfill()) {
                is AppointmentsResult.Ok -> {
                    val summary = result.data
                    _state.update {
                        it.copy(
                            backfillBusy = false,
                            backfillNotice =
                                "Reconstrucción lista: ${summary.created} creadas, " +
                                    "${summary.skipped} ya existían, ${summary.errors} con error " +
                                    "(${summary.scanned} llamadas revisadas).",
                        )
                    }
                    // Reloading after a successful backfill shows the appointments it created.
                    load()
                }
                AppointmentsResult.Unauthorized -> _state.update {
                    it.copy(unauthorized = true, backfillBusy = false)
                }
                is AppointmentsResult.Error -> _state.update {
                    it.copy(backfillBusy = false, backfillNotice = result.message)
                }
            }
        }
    }

    /** Recarga el calendario para el mes mostrado, sin slug de página. */
    fun load() {
        // The month is captured before launching, so the request uses the month shown when load()
        // was called.
        val snapshot = _state.value
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            // The month is zero-padded, so year 2024 and month 3 give "2024-03".
            val monthStr = "%04d-%02d".format(snapshot.year, snapshot.month)
            when (val result = repository.calendar(slug = null, month = monthStr)) {
                is AppointmentsResult.Ok -> _state.update {
                    it.copy(isLoading = false, calendar = result.data)
                }
                AppointmentsResult.Unauthorized -> _state.update {
                    it.copy(isLoading = false, unauthorized = true)
                }
                is AppointmentsResult.Error -> _state.update {
                    it.copy(isLoading = false, error = result.message)
                }
            }
        }
    }

    /** Regenera el enlace del feed de la página mostrada. Solo actúa si hay página con slug
     *  y no hay otra regeneración en curso. */
    fun regenerateFeed() {
        val page = _state.value.calendar?.page ?: return
        val slug = page.slug ?: return
        if (_state.value.feedBusy) return
        viewModelScope.launch {
            _state.update { it.copy(feedBusy = true, feedNotice = null) }
            when (val result = repository.regenerateFeed(slug)) {
                is AppointmentsResult.Ok -> _state.update {
                    it.copy(
                        feedBusy = false,
                        calendar = it.calendar?.copy(feed = result.data),
                        feedNotice = "Enlace regenerado. El enlace anterior dejó de funcionar.",
                    )
                }
                AppointmentsResult.Unauthorized -> _state.update {
                    it.copy(unauthorized = true, feedBusy = false)
                }
                is AppointmentsResult.Error -> _state.update {
                    it.copy(feedBusy = false, feedNotice = result.message)
                }
            }
        }
    }

    /** Guarda la selección actual en el estado. */
    fun selectDate(date: String) {
        _state.update { it.copy(selectedDate = date) }
    }

    /** Mueve el mes mostrado, limpia la selección y recarga. */
    fun shiftMonth(offset: Int) {
        val s = _state.value
        // Counting months from year zero lets offsets of any size or sign cross year boundaries.
        // For example, 2024-01 with offset -1 gives 24287, which becomes year 2023 and month 12.
        val totalMonths = s.year * 12 + (s.month - 1) + offset
        // floorDiv and floorMod keep the month in 1..12 even when the total is negative.
        val newYear = Math.floorDiv(totalMonths, 12)
        val newMonth = Math.floorMod(totalMonths, 12) + 1
        _state.update { it.copy(year = newYear, month = newMonth, selectedDate = null) }
        load()
    }
}
