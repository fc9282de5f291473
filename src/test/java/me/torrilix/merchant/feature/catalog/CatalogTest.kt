/*
 * Exercises the catalog's repository and view models under Robolectric against the test backend,
 * with a new signed-in Net per test. Each test builds a CatalogRepository from an API, the page
 * cache DAO of the lazily opened database, and an AppIntegrityReporter. It drives a view model or
 * the repository, then reads the result back through the repository. View model work runs on the
 * main looper, so settle idles that looper between checks of a condition instead of awaiting
 * coroutines. The cache test depends on both of its repositories sharing the test object's one
 * database.
 */
package me.torrilix.merchant.feature.catalog

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import me.torrilix.merchant.Net
import me.torrilix.merchant.TestBackend
import me.torrilix.merchant.core.data.DataModule_ProvideDatabaseFactory
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.network.PageDto
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.toJsonMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Opened on the first repository() call and then reused by every repository the test builds,
     * which is how pages cached through a working API reach a repository whose API fails.
     */
    private val db by lazy { DataModule_ProvideDatabaseFactory.provideDatabase(context) }

    /**
     * Polls up to 500 times: it runs the main looper's pending work, returns as soon as until() is
     * true, and otherwise sleeps 10 ms. That gives up after about 5 s plus looper time. On timeout
     * it returns silently, and the assertion that follows fails instead.
     */
    private fun settle(until: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    /**
     * Only the API varies: the DAO always comes from the same database, and each call gets a new
     * AppIntegrityReporter.
     */
    private fun repository(api: TorriLixApi) = CatalogRepository(api, db.pageCacheDao(), AppIntegrityReporter())

    /**
     * Builds a fresh Net, signs it in as email and wraps its API. Tests that create pages pass
     * their own email, and the others use the default owner account.
     */
    private fun signedIn(email: String = "owner@example.com") =
        repository(Net(context).apply { signIn(email) }.api)

    @Test
    fun csvRowsParseWithQuotedCommasAndANamelessRowIsRejected() {
        // The value is discarded; it is read first in every test, before any Net or repository
        // exists.
        TestBackend.stub
        val model = CsvImportViewModel(signedIn())
        // The header is row 1. Bread's quoted description keeps its comma, so Bread is the only
        // draft. Row 3 has no name, and Cake's price abc does not parse, so both become errors.
        model.parseCsv("name,price,description\nBread,2.50,\"Soft, white\"\n,3.00,no name\nCake,abc,x\n", "items.csv")
        val result = model.parseResult!!
        assertEquals(listOf("Bread"), result.drafts.map { it.name })
        assertEquals("Soft, white", result.drafts[0].description)
        // The two errors are listed in row order, so the nameless row comes first.
        assertEquals(2, result.errors.size)
        assertTrue(result.errors[0].startsWith("Row 3"))
    }

    @Test
    fun anEditedProductIsSavedAndReadBackAndADeletedOneIsGone() = runBlocking<Unit> {
        TestBackend.stub
        val repo = signedIn("editor@example.com")
        // Creates a fresh page through the raw API and keeps its id; the non-null assertions fail
        // the test if the answer carries no page id.
        val page = (repo.api.createPage(toJsonMap(mapOf("title" to "Edit Shop"))).body()!!.page)!!.id!!
        repo.addProducts(page, listOf(mapOf("id" to "a", "name" to "Tea"), mapOf("id" to "b", "name" to "Mug")))
        // SavedStateHandle supplies pageId and productKey the way navigation arguments would.
        val edit = ProductEditViewModel(repo, SavedStateHandle(mapOf("pageId" to page, "productKey" to "a")))
        settle { !edit.isLoading }
        edit.name = "Green tea"
        // The focus-lost call saves the new name, and the test then waits for the autosave status
        // to reach SAVED.
        edit.onNameFocusLost()
        settle { edit.autosaveStatus == AutosaveStatus.SAVED }
        // Only arms the delete of product a; without the confirm step a is kept, which the final
        // list checks.
        edit.onArmDelete()
        val gone = ProductEditViewModel(repo, SavedStateHandle(mapOf("pageId" to page, "productKey" to "b")))
        settle { !gone.isLoading }
        // Product b is deleted through the confirm step, and settle waits for isDeleting to drop.
        gone.onConfirmDelete()
        settle { !gone.isDeleting }
        // Product a was renamed and kept, and b was removed, so only Green tea is read back.
        val products = (repo.loadProducts(page) as CatalogResult.Ok).data.products
        assertEquals(listOf("Green tea"), products.map { it.name })
    }

    @Test
    fun pageSettingsSavesAreAnsweredWithTheRepositorysWordsFor402And409() {
        TestBackend.stub
        val model = PageEditViewModel(signedIn(), SavedStateHandle(mapOf("pageId" to "p_bakery")))
        settle { !model.isLoading }
        val messages = mutableListOf<String>()
        // Collecting on Main.immediate appends each message while settle idles the looper. The
        // collector starts before any save so no message is missed, and it is cancelled before the
        // assertion.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { model.getMessages().collect { messages += it } }
        // Switching the page live on the unpaid plan is refused, which the first expected message
        // reports.
        model.isActive = true
        model.commitSections()
        settle { messages.isNotEmpty() }
        // Turned off again first, so the second message can only be the one for the URL handle.
        model.isActive = false
        model.slugField = "quick-fix-garage"
        model.retryAutosave()
        settle { messages.size > 1 }
        scope.cancel()
        assertEquals(listOf("Activating the page needs an active plan.", "That URL handle is already taken."), messages)
    }

    @Test
    fun storeEditsAreKeptUntilSavedIntoThePageConfig() {
        TestBackend.stub
        val repo = signedIn("store@example.com")
        val page = runBlocking { repo.api.createPage(toJsonMap(mapOf("title" to "Store Shop"))).body()!!.page!!.id!! }
        val model = PageEditViewModel(repo, SavedStateHandle(mapOf("pageId" to page)))
        settle { !model.isLoading }
        // Edits go through dispatch and only mark the model dirty; nothing is stored until save().
        model.dispatch(PageEditViewModel.EditIntent.AddCollection("Tea"))
        model.dispatch(PageEditViewModel.EditIntent.AddProduct("Sencha"))
        val sencha = model.products.single()
        // Links the one product to the one collection by the ids the two intents above created.
        model.dispatch(PageEditViewModel.EditIntent.ApplyCollections(sencha.id, setOf(model.collections.single().id)))
        assertTrue(model.isDirty)
        model.save()
        // save() finishes asynchronously, so the test waits until the dirty flag is cleared and
        // saving has ended.
        settle { !model.isDirty && !model.saving }
        val saved = runBlocking { (repo.loadProducts(page) as CatalogResult.Ok).data }
        assertEquals(listOf("Sencha"), saved.products.map { it.name })
        // The collection id read back must be the one the saved product points to.
        assertEquals(setOf(saved.collections.single().id), saved.products.single().collectionIds)
    }

    @Test
    fun aLocationEditKeepsTheStoredAddressAndDiscoverability() {
        TestBackend.stub
        val repo = signedIn("place@example.com")
        val page = runBlocking { repo.api.createPage(toJsonMap(mapOf("title" to "Corner Shop"))).body()!!.page!!.id!! }
        // Stores a full location first: latitude 40.4, longitude -3.7, city, address, and
        // discoverable set to true.
        runBlocking { repo.setPageLocation(page, 40.4, -3.7, "Madrid", "Calle Mayor 1", true) }
        val model = PageEditViewModel(repo, SavedStateHandle(mapOf("pageId" to page)))
        // Waits on the city rather than isLoading, because the field holds Madrid only once the
        // stored location is in.
        settle { model.locCity == "Madrid" }
        model.locCity = "Toledo"
        // Only the city changes; the assertion checks that the address and discoverable survive
        // the save, with discoverable read through isTruthy.
        model.commitLocation()
        settle { model.locationAutosaveStatus == AutosaveStatus.SAVED }
        val location = runBlocking { (repo.loadPageLocation(page) as CatalogResult.Ok).data!! }
        assertEquals(Triple("Toledo", "Calle Mayor 1", true), Triple(location.city, location.address, isTruthy(location.discoverable)))
    }

    @Test
    fun cachedPagesAreServedWhenTheBackendFails() = runBlocking {
        TestBackend.stub
        // A first load through the signed-in API; its last emission must be Ok, which leaves the
        // pages in the shared cache.
        assertTrue(signedIn().pages().toList().last() is CatalogResult.Ok)
        // A separate Retrofit client at a local address that does not use the signed-in Net, so
        // the repository's request fails.
        val down = Retrofit.Builder().baseUrl("http://127.0.0.1:9/api/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(TorriLixApi::class.java)
        // With the request failing, the flow emits exactly one result: an Ok holding the cached
        // p_bakery and p_garage.
        val results = repository(down).pages().toList()
        assertEquals(1, results.size)
        assertEquals(setOf("p_bakery", "p_garage"), (results[0] as CatalogResult.Ok).data.map { it.id }.toSet())
    }

    @Test
    fun aServerCountWithNoParsedProductsIsReported() {
        TestBackend.stub
        // Cleared so that only logs from this call are searched.
        ShadowLog.clear()
        // A page whose server productCount is 4 while its config holds an empty products list.
        repository(Net(context).api).reportPageIntegrity(
            listOf(PageDto("p", "P", slug = "p", config = mapOf("products" to emptyList<Any>()), productCount = 4)),
        )
        // The reporter logs under its TAG; one message containing pages-mismatch is enough.
        assertTrue(ShadowLog.getLogsForTag(AppIntegrityReporter.TAG).any { "pages-mismatch" in it.msg })
    }
}
