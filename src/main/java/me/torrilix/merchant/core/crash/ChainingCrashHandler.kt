package me.torrilix.merchant.core.crash

/**
 * Saves an uncaught crash to [store], calls [onCrash], then hands the crash on to the handler that
 * was installed before ([previous]), so the platform still ends the process as usual.
 */
class ChainingCrashHandler(
    private val previous: Thread.UncaughtExceptionHandler?,
    private val store: CrashStore,
    private val onCrash: () -> Unit,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Nothing thrown while saving may keep the crash from reaching the previous handler.
        runCatching { store.save(thread.name, throwable) }
        runCatching { onCrash() }
        previous?.uncaughtException(thread, throwable)
    }
}
