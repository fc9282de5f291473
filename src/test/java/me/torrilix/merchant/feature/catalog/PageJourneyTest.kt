package me.torrilix.merchant.feature.catalog

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import me.torrilix.merchant.Journey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The page editor from the catalog: a collection's import opened, a language switched on, the collections reordered, a field saved on the Info tab, the live switch refused on the unpaid plan, the domain shown, and the page deleted. */
@RunWith(RobolectricTestRunner::class)
class PageJourneyTest : Journey() {
    private fun bakery() = records("pages").firstOrNull { it["id"] == "p_bakery" }

    @Test
    fun thePageIsEditedOnEachTabRefusedActivationAndDeleted() {
        signedIn("owner@example.com")
        start {
            until { shows("Catálogo") }
            tap("Catálogo")
            until { shows("Sourdough loaf") }
            tap("Editar", substring = true)
            until { shows("Tienda") && shows("Ajustes") }

            // A collection's "+" opens the CSV import for this page.
            until { shows("Colecciones") }
            tap("Añadir")
            until { shows("Elegir archivo CSV") }
            tap("Atrás")

            // The first collection, Bread, moved below Cakes and saved; the editor closes.
            until { shows("Colecciones") }
            tap("Bajar")
            tap("Guardar")
            until { ((bakery()!!["config"] as Map<*, *>)["collections"] as List<*>).map { (it as Map<*, *>)["name"] } == listOf("Cakes", "Bread") }
            until { !shows("Colecciones") }
            tap("Editar", substring = true)

            tap("Idiomas")
            until { shows("Idiomas de la página") }
            compose.onAllNodes(hasTestTag("lang_switch_fr")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            until { ((bakery()!!["config"] as Map<*, *>)["languages"] as List<*>).contains("fr") }

            tap("Info")
            until { shows("Nombre del negocio") }
            type("Nombre del negocio", "Sunrise Bakery & Co")
            compose.onAllNodes(hasText("Nombre del negocio")).onFirst().performSemanticsAction(SemanticsActions.OnImeAction)
            until { bakery()!!["business_name"] == "Sunrise Bakery & Co" }

            tap("Ajustes")
            until { shows("bakery.example") && shows("Página en vivo") }
            compose.onAllNodes(hasTestTag("page_active_switch")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            // The unpaid plan refuses it (402): the editor says why, and the page stays off.
            until { shows("Activating the page needs an active plan.") }
            assertEquals(0, (bakery()!!["is_active"] as Number).toInt())

            tap("Eliminar página")
            until { shows("Sí, eliminar") }
            tap("Sí, eliminar")
            until { bakery() == null }
        }
    }
}
