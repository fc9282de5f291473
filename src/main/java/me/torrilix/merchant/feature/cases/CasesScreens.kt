/*
 * Shows a read-only list of published anonymized cases for a page, and a detail view for one case,
 * both drawn from the state that CasesViewModel exposes. CasesScreen collects that state and picks
 * one of several exclusive views in a fixed priority order. Taps go back to the view model as
 * selectCategory, openCase or resetState calls, so the view model owns all loading and the switch
 * between list and detail. CaseDetail only reads a PageCase and drops any section whose field is
 * null or empty. Session expiry is passed upward through onSessionExpired.
 */
package me.torrilix.merchant.feature.cases

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Pantalla "Casos anonimizados". Es una guía de LECTURA: muestra los casos
 * anonimizados aprobados y publicados de la página.
 *
 * Layout: lista de casos publicados; tap uno → `CaseDetail` (detalle con
 * persona/situación/pasos/resultado). Selector de página si hay varias.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CasesScreen(
    onBack: () -> Unit,
    onSessionExpired: () -> Unit,
    viewModel: CasesViewModel = hiltViewModel(),
) {
    // Every branch below reads this one collected snapshot, and the screen recomposes whenever the
    // view model emits a new state.
    val state by viewModel.state.collectAsState()
    // The effect is keyed on the unauthorized flag, so it reruns only when that flag changes;
    // onSessionExpired fires once each time it turns true, not on every recomposition.
    LaunchedEffect(state.unauthorized) {
        if (state.unauthorized) onSessionExpired()
    }

    Column(modifier = Modifier.fillMaxSize().testTag("cases_screen"), verticalArrangement = Arrangement.Top) {
        TopAppBar(
            title = { Text("Casos anonimizados") },
            navigationIcon = {
                IconButton(onClick = {
                    // Con un caso abierto, volver a la lista; si no, salir de la pantalla.
                    if (state.detail != null || state.detailMissing) viewModel.resetState() else onBack()
                }) { Text("←") }
            },
        )
        // The first true condition wins. A full-screen spinner during isLoading or detailLoading
        // hides everything else. A loaded detail is checked before detailMissing, so if both were
        // set the case would still show. The list appears only when no detail state applies.
        when {
            state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            state.detailLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            // state is a delegated property, so the non-null check in this branch's condition does
            // not smart-cast detail, and the !! relies on that check.
            state.detail != null -> CaseDetail(pageCase = state.detail!!)
            // This branch covers a case that was requested but not returned; the back arrow calls
            // resetState to leave it and return to the list.
            state.detailMissing ->
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        "Este caso ya no está publicado.",
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            else -> Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.Top) {
                Text(
                    "Casos anonimizados aprobados y publicados en el sitio de tu página. Un caso aparece aquí solo si fue aprobado, marcado público y la página activó las historias públicas.",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // The error appears above the page selector and list instead of replacing them, so
                // the user can still switch pages or open another case.
                state.error?.let {
                    Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(top = 8.dp))
                }
                // With zero or one page there is nothing to switch, so the row is omitted. For
                // example, three pages where one has a null slug produce two buttons.
                if (state.pages.size > 1) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Pages with a null slug get no button, since selectCategory needs a slug. The
                        // label falls back to the slug when the title is null.
                        state.pages.forEach { page ->
                            page.slug?.let { slug -> OutlinedButton(onClick = { viewModel.selectCategory(slug) }) { Text(page.title ?: slug) } }
                        }
                    }
                }
                when {
                    // This spinner replaces only the list area, so the intro text, any error and
                    // the page buttons stay visible while cases load.
                    state.casesLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                    // The empty message appears only once casesLoading is false, so it is not
                    // shown while cases are still loading.
                    state.caseUrls.isEmpty() ->
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text(
                                "Esta página todavía no tiene casos públicos.",
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    else -> LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(top = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // Each entry is only a URL. The card title comes from slugFromUrl, and a
                        // tap passes the full URL to openCase, whose result the outer when then
                        // shows as a detail or as the missing message.
                        items(state.caseUrls) { url ->
                            Card(modifier = Modifier.fillMaxWidth().clickable { viewModel.openCase(url) }) {
                                Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.Top) {
                                    Text(
                                        slugFromUrl(url),
                                        style = MaterialTheme.typography.titleSmall,
                                        fontWeight = FontWeight.SemiBold,
                                    )
                                    Text(
                                        "Toca para leer el caso completo.",
                                        style = MaterialTheme.typography.bodySmall,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Detalle de un caso anonimizado: la historia completa (persona/situación/pasos/
 *  resultado). */
@Composable
fun CaseDetail(pageCase: PageCase) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The title and the sample or real label are always shown; the sections below are
        // optional.
        Text(pageCase.title, style = MaterialTheme.typography.headlineSmall)
        Text(
            if (pageCase.isSample) "Ejemplo típico" else "Caso anonimizado",
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.primary,
        )
        // A null field hides its heading together with its text, so no empty section is shown.
        pageCase.personSketch?.let {
            Text("La persona", style = MaterialTheme.typography.titleMedium)
            Text(it, style = MaterialTheme.typography.bodyMedium)
        }
        pageCase.situation?.let {
            Text("La situación", style = MaterialTheme.typography.titleMedium)
            Text(it, style = MaterialTheme.typography.bodyMedium)
        }
        if (pageCase.steps.isNotEmpty()) {
            Text("El camino que siguió", style = MaterialTheme.typography.titleMedium)
            // Numbering starts at 1, so steps ["A", "B"] render as "1. A" and "2. B".
            pageCase.steps.forEachIndexed { i, step ->
                Text("${i + 1}. $step", style = MaterialTheme.typography.bodyMedium)
            }
        }
        // The outcome comes last, and like the other optional sections it is skipped with its
        // heading when null.
        pageCase.outcome?.let {
            Text("El resultado", style = MaterialTheme.typography.titleMedium)
            Text(it, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
