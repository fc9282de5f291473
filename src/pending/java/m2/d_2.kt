package m2

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class d_2(
    private val a_3: m_2,
    private val b: u2.m_2,
    private val c: Semaphore,
    private val d: i
) {
    /**
     * Holds one permit of [c] while the work runs on an interruptible thread.
     */
    suspend fun a(): f_2 = c.withPermit {
        // runInterruptible makes cancelling the caller interrupt the blocking call, and withPermit
        // gives the permit back whether the call returns or throws.
        runInterruptible { b.d(a_3, d) }
    }
}
