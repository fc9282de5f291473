/*
 * Renders LearnScreen around a LearnViewModel built by hand over a signed-in Net's API, then
 * drives it through the compose rule. Each wait is a waitUntil with a 5 s limit that checks the
 * model's state or counts matching nodes before the next click.
 */
package me.torrilix.merchant.feature.learn

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import me.torrilix.merchant.Net
import me.torrilix.merchant.TestBackend
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LearnTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun categoryArticleOpensAndIsReadAsText() {
        TestBackend.stub
        val net = Net(ApplicationProvider.getApplicationContext())
        net.signIn()
        val model = LearnViewModel(LearnRepository(net.api))
        compose.setContent { LearnScreen(onBack = {}, viewModel = model) }

        compose.onNodeWithText("Llamadas de voz").performClick()
        // Clicking the category loads its articles into the model's state, and the list is used
        // only once that state holds at least one.
        compose.waitUntil(5_000) { model.state.value.articles.isNotEmpty() }
        // The article can lie below the visible list, so the scrollable node is scrolled to it
        // before the click.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Tips for the voice agent"))
        compose.onNodeWithText("Tips for the voice agent").performClick()
        // Counting nodes does not throw while the text is absent, so it can be polled until the
        // article body renders.
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("Write short product descriptions", substring = true) > 0 }
        compose.onNodeWithText("Write short product descriptions", substring = true).assertIsDisplayed()
        // The article's heading reads as its words alone, without the tag's level.
        assertFalse("1" in model.state.value.articleText!!.lines())
    }

    /**
     * Counts the semantics nodes whose text matches, whole or as a substring; the count is zero
     * while nothing matches.
     */
    private fun androidx.compose.ui.test.junit4.ComposeContentTestRule.onAllNodesWithTextCount(text: String, substring: Boolean = false) =
        onAllNodes(androidx.compose.ui.test.hasText(text, substring = substring)).fetchSemanticsNodes().size
}
