/*
 * Sets up process-wide services when the application starts. The crash-handling steps are each
 * wrapped in runCatching, so a failure in them does not abort startup. These steps install a
 * handler that wraps the previous default handler and stores crashes under filesDir/crashes, and
 * start a background upload of stored crashes. Notification channels are created next, Firebase
 * may be initialised, and the update manager's start hook is launched on an IO scope without
 * waiting for it. The class also supplies WorkManager's configuration with Hilt's worker factory,
 * so workers with injected dependencies can be built.
 */
package me.torrilix.merchant

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration

import android.app.Application

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

import dagger.hilt.android.HiltAndroidApp

import java.io.File

import javax.inject.Inject

import kotlin.concurrent.thread

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import me.torrilix.merchant.core.crash.ChainingCrashHandler
import me.torrilix.merchant.core.crash.CrashStore
import me.torrilix.merchant.core.crash.CrashUploader
import me.torrilix.merchant.core.push.PushManager
import me.torrilix.merchant.core.update.UpdateManager

@HiltAndroidApp
class TorriLixApp : Hilt_TorriLixApp(), Configuration.Provider {

    @Inject lateinit var pushManager: PushManager
    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var updateManager: UpdateManager

    /**
     * SupervisorJob keeps one failed child from cancelling the scope. Nothing cancels the scope,
     * so it lasts as long as the process.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** WorkManager builds the app's workers through Hilt's factory. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // For a Hilt application the @Inject fields are filled during super.onCreate(), so they
        // must not be used before this call.
        super.onCreate()
        runCatching {
            // The current handler is captured before being replaced, so the new handler receives
            // it.
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(
                ChainingCrashHandler(
                    previous,
                    CrashStore(File(filesDir, "crashes")),
                    {},
                ),
            )
        }
        // Best-effort upload of any persisted crashes on a daemon thread; a failure
        // here must never escape into Application.onCreate.
        runCatching {
            val appContext = applicationContext
            // A daemon thread does not keep the process alive. The application context is captured
            // rather than the Application itself.
            thread(isDaemon = true, name = "crash-upload") {
                CrashUploader(appContext).run()
            }
        }
        pushManager.createNotificationChannels()

        // Initialise Firebase only when app id, API key and project id are configured.
        if ("".isNotBlank() &&
            "".isNotBlank() &&
            "".isNotBlank()) {
            runCatching {
                // Skips initialisation when an app already exists, because initializeApp rejects a
                // second default app.
                if (FirebaseApp.getApps(this).isEmpty()) {
                    FirebaseApp.initializeApp(
                        this,
                        FirebaseOptions.Builder()
                            .setApplicationId("")
                            .setApiKey("")
                            .setProjectId("")
                            .build(),
                    )
                }
            }
        }

        appScope.launch { updateManager.onAppStart() }
    }
}
