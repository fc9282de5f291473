package me.torrilix.merchant.feature.catalog

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Single-flight autosave scheduler with coalescing.
 *
 * A request arriving while a persist is in flight sets [again]; the drain loop re-persists once
 * more on Ok, so the final persist carries the latest draft.
 */
internal class AutosaveRunner(
    private val scope: CoroutineScope,
    private val persist: suspend () -> CatalogResult<*>,
    private val isCaughtUp: () -> Boolean,
    private val onSaved: () -> Unit,
    private val onError: (String) -> Unit,
    private val onUnauthorized: () -> Unit,
) {
    private var inFlight = false
    private var again = false
    var status: AutosaveStatus by mutableStateOf(AutosaveStatus.IDLE)
        private set

    /**
     * A call during an in-flight persist only sets again, and the running drain picks it up. So at
     * most one persist runs at a time.
     */
    fun schedule() {
        if (inFlight) {
            again = true
            return
        }
        inFlight = true
        scope.launch {
            try {
                drain()
            } finally {
                // Reset in finally so a persist that throws or is cancelled does not block later
                // schedule calls.
                inFlight = false
            }
        }
    }

    private suspend fun drain() {
        // Cleared before the first persist because that persist already covers every earlier
        // request.
        again = false
        status = AutosaveStatus.SAVING
        while (true) {
            when (val result = persist()) {
                is CatalogResult.Ok<*> -> {
                    // A false isCaughtUp forces another round even with no new request. The loop
                    // stops only when both checks pass.
                    if (again || !isCaughtUp()) {
                        // New edits arrived, or the saved state is not caught up yet:
                        // persist once more.
                        again = false
                        status = AutosaveStatus.SAVING
                        continue
                    }
                    status = AutosaveStatus.SAVED
                    onSaved()
                    return
                }
                // Goes back to IDLE rather than ERROR, so no retry button is shown.
                CatalogResult.Unauthorized -> {
                    // Stop and hand off to the caller's unauthorized hook.
                    status = AutosaveStatus.IDLE
                    onUnauthorized()
                    return
                }
                is CatalogResult.Error -> {
                    status = AutosaveStatus.ERROR
                    onError(result.message)
                    return
                }
            }
        }
    }

}
