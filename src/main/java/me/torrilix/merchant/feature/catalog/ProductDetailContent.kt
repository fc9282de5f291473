/*
 * Renders the product detail screen from the state held by a ProductDetailViewModel, choosing one
 * of five views in priority order: a spinner during the first load, an error with a retry that
 * calls load, a not-found notice, a fallback spinner, or the full product. Once a product is
 * present it stays on screen even if a later reload sets isLoading or error, because both of those
 * branches also require product to be null. The full view reads the product's name, hidden flag,
 * price, description and raw map, plus the view model's collection titles. Tapping edit hands the
 * page and product ids to onEdit.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Contenido del detalle de un producto.
 *
 * Muestra la carga, el error con reintento, el aviso de producto que ya no
 * está en la página, o bien la foto a ancho completo, el nombre, el chip
 * "Oculto", el precio, la descripción, las colecciones, "Más detalles" del
 * raw y el botón de editar.
 */
/** Raw keys shown elsewhere on the detail, so "Más detalles" leaves them out. */
internal fun excludedKeys(): Set<String> =
    setOf("id", "name", "title", "price", "currency", "description", "image", "collection_ids", "hidden", "i18n")

/**
 * Holds no state of its own; it is invoked like a composable function with the scaffold padding,
 * and onEdit receives the page id first and the product id second.
 */
class ProductDetailContent(
    private val vm: ProductDetailViewModel,
    private val onEdit: (String, String) -> Unit,
) {

    // FlowRow, used for the collection chips, is an experimental layout API and needs this opt-in.
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The first matching branch wins, so isNotFound takes effect only when neither of the
        // first two branches matches; with a product already loaded it replaces the product view.
        when {
            vm.isLoading && vm.product == null -> Box(
                modifier = Modifier.padding(padding).fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) { CircularProgressIndicator() }

            vm.error != null && vm.product == null -> Column(
                modifier = Modifier.padding(padding).fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The elvis yields a non-null string without relying on the check above, and shows
                // "Error" if the message reads as null here.
                Text(
                    vm.error ?: "Error",
                    color = MaterialTheme.colorScheme.error,
                )
                TextButton(onClick = vm::load) { Text("Reintentar") }
            }

            vm.isNotFound -> Box(
                modifier = Modifier.padding(padding).fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) { Text("Este producto ya no está en la página") }

            // Covers the case where nothing is loading, there is no error and not-found is false,
            // yet no product is present.
            vm.product == null -> Box(
                modifier = Modifier.padding(padding).fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) { CircularProgressIndicator() }

            else -> {
                // The assertion holds because the branch above caught a null product.
                val p = vm.product!!
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                ) {
                    // The image URL comes from the raw map, not a typed field; with full width and
                    // a 16:9 ratio, a 360dp wide screen gives an image area about 202dp tall.
                    ProductImage(
                        imageUrl = p.raw.extractImageUrl(),
                        contentDescription = p.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(16f / 9f),
                    )
                    Column(modifier = Modifier.padding(16.dp)) {
                        // A blank or whitespace-only name shows the placeholder instead of an
                        // empty headline.
                        Text(
                            text = p.name.ifBlank { "(sin nombre)" },
                            style = MaterialTheme.typography.headlineSmall,
                        )
                        if (p.isHidden) {
                            Spacer(Modifier.height(6.dp))
                            // Display-only chip: the empty onClick makes tapping it do nothing.
                            AssistChip(
                                onClick = {},
                                label = { Text("Oculto") },
                            )
                        }
                        // The price is a preformatted string shown as is; null, empty and
                        // whitespace-only values all hide it, which also covers the assertion
                        // below.
                        if (!p.price.isNullOrBlank()) {
                            Spacer(Modifier.height(6.dp))
                            Text(
                                text = p.price!!,
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.titleLarge,
                            )
                        }
                        if (!p.description.isNullOrBlank()) {
                            Spacer(Modifier.height(12.dp))
                            Text(
                                text = "Descripción",
                                style = MaterialTheme.typography.titleSmall,
                            )
                            Spacer(Modifier.height(4.dp))
                            Text(p.description!!)
                        }
                        // The titles come from the view model rather than the product, and the
                        // whole section is hidden when the list is empty.
                        if (vm.productCollectionTitles.isNotEmpty()) {
                            Spacer(Modifier.height(16.dp))
                            Text(
                                text = "Colecciones",
                                style = MaterialTheme.typography.titleSmall,
                            )
                            Spacer(Modifier.height(6.dp))
                            FlowRow(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                // The chips are disabled, so they read as labels and ignore taps.
                                vm.productCollectionTitles.forEach { title ->
                                    AssistChip(
                                        onClick = {},
                                        label = { Text(title) },
                                        enabled = false,
                                    )
                                }
                            }
                        }
                        // "Más detalles": campos del raw que no están en excludedKeys()
                        // y tienen valor no vacío, ordenados por clave.
                        val extraDetails = p.raw
                            .filterKeys { it !in excludedKeys() }
                            .filterValues { it != null && !it.toString().isBlank() }
                        // Keys already shown above are excluded, so only leftover raw fields
                        // appear; for raw {"sku":"A1","stock":3,"note":" ","name":"X"}, name is
                        // excluded, note is dropped as blank, and the rows read sku then stock.
                        if (extraDetails.isNotEmpty()) {
                            Spacer(Modifier.height(16.dp))
                            Text(
                                text = "Más detalles",
                                style = MaterialTheme.typography.titleSmall,
                            )
                            Spacer(Modifier.height(6.dp))
                            // Sorting by key gives a fixed order regardless of the map's own
                            // iteration order.
                            extraDetails.entries
                                .sortedBy { it.key }
                                .forEach { (key, value) ->
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(vertical = 3.dp),
                                        verticalAlignment = Alignment.Top,
                                    ) {
                                        // The 0.4 and 0.6 weights give keys two fifths of the row
                                        // width and let values wrap in the remaining three fifths.
                                        Text(
                                            text = key,
                                            modifier = Modifier.weight(0.4f),
                                            style = MaterialTheme.typography.bodyMedium,
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        )
                                        // Non-string values appear in their toString form, so
                                        // numbers, lists and nested maps show as Kotlin prints
                                        // them.
                                        Text(
                                            text = value.toString(),
                                            modifier = Modifier.weight(0.6f),
                                            style = MaterialTheme.typography.bodyMedium,
                                        )
                                    }
                                }
                        }
                        Spacer(Modifier.height(24.dp))
                        // Passes the view model's pageId and productId, not fields of p, in the
                        // order onEdit expects.
                        Button(
                            onClick = { onEdit(vm.pageId, vm.productId) },
                            modifier = Modifier.fillMaxWidth(),
                        ) { Text("Editar") }
                    }
                }
            }
        }
    }
}
