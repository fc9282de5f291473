/*
 * Checks `CasesRepository` on a signed-in `Net`. A page slug yields case URLs, and the first URL
 * that reads as a story is wedding-cake with three steps. An unknown slug yields `Ok` with an
 * empty list, not an error.
 */
package me.torrilix.merchant.feature.cases

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import me.torrilix.merchant.Net
import me.torrilix.merchant.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CasesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun casesComeFromThePublishedSitemapAndReadAsStories() = runBlocking {
        TestBackend.stub
        val net = Net(context)
        net.signIn()
        val repository = CasesRepository(net.api)

        val urls = (repository.caseUrls("sunrise-bakery") as CasesResult.Ok).data!!
        // The `Ok` cast throws on any other result, and `firstNotNullOf` throws if no URL gives
        // data.
        val story = urls.firstNotNullOf { (repository.caseDetail(it) as CasesResult.Ok).data }

        assertEquals("wedding-cake", story.slug)
        assertEquals(listOf("She called the bakery at night", "The agent took the order", "She picked it up on Friday"), story.steps)
        assertEquals(CasesResult.Ok(emptyList<String>()), repository.caseUrls("no-such-page"))
    }
}
