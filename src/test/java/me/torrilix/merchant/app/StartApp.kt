/*
 * Waits until a Compose root exists, lets two seconds of frame time pass and then waits for idle,
 * so the picture and the list show the screen after startup work has settled. The NATIVE graphics
 * mode makes Robolectric draw real pixels, so drawing the decor view into the bitmap yields an
 * actual image.
 */
package me.torrilix.merchant.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import me.torrilix.merchant.MainActivity
import me.torrilix.merchant.TestBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: Robolectric, the app's host here, launches MainActivity from its
 * launch intent against stubs/backend, then writes a PNG of the screen it reaches and prints the
 * texts on it. Run with `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // Starts the server and sets the torrilix.backend property before MainActivity is
        // launched.
        TestBackend.stub
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) {
                // Any root node means the activity has set its Compose content.
                compose.onAllNodes(isRoot()).fetchSemanticsNodes().isNotEmpty()
            }
            compose.mainClock.advanceTimeBy(2_000)
            compose.waitForIdle()
            // The path comes from the start.screenshot system property and defaults to
            // target/start-screen.png under the working directory; it is made absolute so the
            // printed path is complete.
            val out = File(System.getProperty("start.screenshot", "target/start-screen.png")).absoluteFile
            out.parentFile.mkdirs()
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // coerceAtLeast(1) is needed because createBitmap throws on a width or height of
                // zero, which a view that has not been laid out yet would report.
                val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            println("Screenshot: $out")
            // The unmerged tree lists the texts of children that are merged into a parent such as
            // a button; a node can hold several Text values, hence flatMap, and distinct drops any
            // repeats.
            compose.onAllNodes(androidx.compose.ui.test.hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
                .map { it.text }.distinct().forEach { println("Text: $it") }
        }
    }
}
