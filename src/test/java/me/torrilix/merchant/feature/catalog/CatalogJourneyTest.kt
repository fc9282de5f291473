/*
 * UI journeys through the Catálogo tab against `TestBackend`. Each test signs the owner in and
 * opens the bakery's catalog with `openCatalog`. It then checks the outcome both on screen and in
 * the backend's page records through `bakeryProducts`. The journeys cover search, switching pages,
 * editing with autosave, deleting, and importing from a CSV file or a link.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import me.torrilix.merchant.Journey
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** The catalog tab: products searched, another page picked, a product opened, edited with autosave and deleted, a CSV import and a link import. */
@RunWith(RobolectricTestRunner::class)
class CatalogJourneyTest : Journey() {
    /**
     * Reads the products list from `p_bakery`'s config. The casts are unchecked, so a different
     * shape fails only when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun bakeryProducts() = (records("pages").first { it["id"] == "p_bakery" }["config"] as Map<String, Any?>)["products"] as List<Map<String, Any?>>

    /** Opens the catalog on the bakery's page; the last page shown is remembered across starts. */
    private fun openCatalog() {
        until { shows("Catálogo") }
        tap("Catálogo")
        until { shows("productos en esta página") }
        // The page is switched only when the remembered one is not the bakery's.
        if (!shows("Sourdough loaf")) {
            tap("Cambiar", substring = true)
            until { shows("Buscar página") }
            tap("Sunrise Bakery", substring = true)
        }
        until { shows("Sourdough loaf") }
    }

    @Test
    fun productsAreSearchedAndAnotherPageIsPicked() {
        signedIn("owner@example.com")
        start {
            openCatalog()
            // Searching "cheese" must keep Cheesecake and hide Sourdough loaf.
            type("Buscar productos", "cheese")
            until { shows("Cheesecake") && !shows("Sourdough loaf") }
            // The search is cleared before picking another page.
            tap("Borrar búsqueda")
            tap("Cambiar", substring = true)
            until { shows("Buscar página") }
            // The garage's products must replace the bakery's list.
            tap("Quick Fix Garage", substring = true)
            until { shows("Oil change") && !shows("Cheesecake") }
        }
    }

    @Test
    fun aProductIsOpenedRenamedByAutosaveAndDeleted() {
        signedIn("owner@example.com")
        start {
            openCatalog()
            tap("Cheesecake", substring = true)
            until { shows("Editar") }
            tap("Editar")
            until { shows("Zona de peligro") }
            type("Nombre", "Cheesecake XL")
            // Confirming the field, as the keyboard's Done does, saves it.
            compose.onAllNodes(hasText("Nombre")).onFirst().performSemanticsAction(SemanticsActions.OnImeAction)
            // The rename is confirmed on the backend, not just on screen.
            until { bakeryProducts().any { it["name"] == "Cheesecake XL" } }
            // Deleting asks for confirmation first; the dialog offers Cancelar and Eliminar.
            tap("Eliminar producto")
            until { shows("Cancelar") }
            tap("Eliminar")
            // The id stays `pr_cheesecake` after the rename, so the check is made by id.
            until { bakeryProducts().none { it["id"] == "pr_cheesecake" } }
            // Back on the product's detail, reloaded.
            until { shows("Este producto ya no está en la página") }
        }
    }

    @Test
    fun productsAreImportedFromACsvFileWhoseBadRowIsLeftOut() {
        signedIn("owner@example.com")
        start { scenario ->
            openCatalog()
            tap("Importar CSV", substring = true)
            until { shows("Elegir archivo CSV") }
            tap("Elegir archivo CSV")
            var picker: ShadowActivity.IntentForResult? = null
            until { scenario.onActivity { picker = shadowOf(it).nextStartedActivityForResult }; picker != null }
            // The user picks a file; the app reads it through the content resolver.
            val csv = File(app.cacheDir, "products.csv").apply { writeText("name,price\nRye bread,4.50\nSeeded roll,abc\n") }
            scenario.onActivity { shadowOf(it).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(csv))) }
            until { shows("1 productos listos para importar") && shows("Fila 3") }
            tap("Importar")
            until { bakeryProducts().any { it["name"] == "Rye bread" } }
            // Only the valid row reaches the page; the row with the bad price is never added.
            assertTrue(bakeryProducts().none { it["name"] == "Seeded roll" })
        }
    }

    @Test
    fun aProductIsImportedFromALink() {
        signedIn("owner@example.com")
        start {
            openCatalog()
            tap("Importar por enlace", substring = true)
            until { shows("Enlace") }
            // The link is looked up, previewed, and given an optional price of 18.00 before the
            // product is created.
            type("Enlace", "https://shop.example/products/honey-cake")
            tap("Buscar producto")
            until { shows("Vista previa") }
            type("Precio (opcional)", "18.00")
            tap("Crear producto")
            until { shows("Producto creado: Honey cake") && bakeryProducts().any { it["name"] == "Honey cake" } }
            // The catalog it leads to opens its products.
            tap("Ir al catálogo")
            // Opening the new product and its editor shows it is a full product on the page.
            tap("Honey cake")
            tap("Editar")
            until { shows("Zona de peligro") }
        }
    }
}
