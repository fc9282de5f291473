/*
 * Renders the product edit screen from a ProductEditViewModel, reading every value from it and
 * writing each edit straight back into its properties. It shows one of three states: a spinner
 * while loading, an error with a retry button, or the scrollable form. Saving happens per field: a
 * keyboard Done action calls the view model's matching focus-lost handler, and every text field is
 * also wrapped with trackFocus(vm). Collection membership, visibility and deletion go through view
 * model callbacks. Deletion takes two steps: arm it, then confirm or cancel.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Stateless apart from the scroll position; every value shown comes from vm and every user action
 * is sent back to vm, so recomposition follows the view model's state.
 */
@Composable
@Suppress("kotlin:S3776")
internal fun ProductEditContent(
    padding: PaddingValues,
    vm: ProductEditViewModel,
) {
    // Loading is checked first, and the early return keeps the form hidden until data exists, so
    // no field can be edited against values that are not loaded yet.
    if (vm.isLoading) {
        Box(
            modifier = Modifier.padding(padding).fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) { CircularProgressIndicator() }
        return
    }
    // Load failure replaces the whole form, and the early return below prevents an empty form from
    // showing under the error.
    if (vm.loadError != null) {
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // loadError is read a second time here, so the elvis keeps some text to show in place
            // of a null.
            Text(vm.loadError ?: "Error", color = MaterialTheme.colorScheme.error)
            TextButton(onClick = vm::refresh) { Text("Reintentar") }
        }
        return
    }
    // Outer padding is applied before verticalScroll and the 16dp padding after it, so the 16dp
    // inset scrolls with the content while the scaffold insets stay fixed.
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Typing only updates vm.name; the Done action calls onNameFocusLost directly, so that
        // handler runs without focus actually leaving the field.
        OutlinedTextField(
            value = vm.name,
            onValueChange = { vm.name = it },
            modifier = Modifier.fillMaxWidth().trackFocus(vm),
            label = { Text("Nombre") },
            singleLine = true,
            keyboardActions = KeyboardActions(onDone = { vm.onNameFocusLost() }),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        )
        Spacer(Modifier.height(12.dp))
        // The price stays raw text in vm.price, with no parsing here; the decimal keyboard only
        // affects which keys are offered, not what can be pasted.
        OutlinedTextField(
            value = vm.price,
            onValueChange = { vm.price = it },
            modifier = Modifier.fillMaxWidth().trackFocus(vm),
            label = {
                Text(if (vm.showDiscount) "Precio ahora (EUR)" else "Precio (EUR)")
            },
            placeholder = { Text("0,00") },
            supportingText = {
                if (vm.showDiscount) {
                    // discountPctInt is negated for display, so -20 becomes 20; for 20,
                    // stripTrailingZeros gives 2E+1, and toPlainString prints it back as 20
                    // instead of in exponent form.
                    Text(
                        text = "Descuento del ${(-vm.discountPctInt).toBigDecimal().stripTrailingZeros().toPlainString()}% sobre el precio original",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = { vm.onPriceFocusLost() },
            ),
            singleLine = true,
        )
        Spacer(Modifier.height(12.dp))
        // Multi-line, so no Done action is wired to a view model handler here, unlike the
        // single-line fields.
        OutlinedTextField(
            value = vm.description,
            onValueChange = { vm.description = it },
            modifier = Modifier.fillMaxWidth().trackFocus(vm),
            label = { Text("Descripción") },
            minLines = 3,
        )
        Spacer(Modifier.height(12.dp))
        OutlinedTextField(
            value = vm.imageUrl,
            onValueChange = { vm.imageUrl = it },
            modifier = Modifier.fillMaxWidth().trackFocus(vm),
            label = { Text("URL de la foto") },
            singleLine = true,
            keyboardActions = KeyboardActions(
                onDone = {
                    vm.onImageUrlFocusLost()
                },
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        )
        Spacer(Modifier.height(12.dp))
        // The Uri keyboard type only changes the on-screen keys; the text is passed to
        // vm.bookingUrl as typed, without validation here.
        OutlinedTextField(
            value = vm.bookingUrl,
            onValueChange = { vm.bookingUrl = it },
            modifier = Modifier.fillMaxWidth().trackFocus(vm),
            label = { Text("URL de reservas") },
            placeholder = { Text("https://") },
            supportingText = {
                Text("Enlace externo para pedir día y hora (Booksy, Calendly…)")
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Uri,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    vm.onBookingUrlFocusLost()
                },
            ),
            singleLine = true,
        )
        // The preview appears only once the URL has non-whitespace text, and the trimmed value is
        // passed so spaces around the pasted link do not reach ProductImage.
        if (!vm.imageUrl.isBlank()) {
            Spacer(Modifier.height(10.dp))
            ProductImage(
                imageUrl = vm.imageUrl.trim(),
                contentDescription = "Vista previa de la foto",
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
            )
        }
        // The whole translations section, header included, is left out when there are no
        // translation languages.
        if (vm.translationLanguages.isNotEmpty()) {
            Spacer(Modifier.height(20.dp))
            Text("Traducciones", style = MaterialTheme.typography.titleSmall)
            Text(
                text = "Nombre y descripción en cada idioma activo de la página. " +
                    "El idioma predeterminado usa los campos de arriba.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            for (lang in vm.translationLanguages) {
                // A language with no entry in i18nFields is skipped entirely, so it gets no
                // heading and no inputs.
                val fields = vm.i18nFields[lang] ?: continue
                Spacer(Modifier.height(14.dp))
                Text(languageName(lang), style = MaterialTheme.typography.titleSmall)
                Spacer(Modifier.height(6.dp))
                // Edits write into the per-language fields object, not into vm; the Done action of
                // every language calls the same onTranslationsFocusLost.
                OutlinedTextField(
                    value = fields.name,
                    onValueChange = { fields.name = it },
                    modifier = Modifier.fillMaxWidth().trackFocus(vm),
                    label = { Text("Nombre (${lang.uppercase()})") },
                    singleLine = true,
                    keyboardActions = KeyboardActions(
                        onDone = { vm.onTranslationsFocusLost() },
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                )
                Spacer(Modifier.height(8.dp))
                OutlinedTextField(
                    value = fields.description,
                    onValueChange = { fields.description = it },
                    modifier = Modifier.fillMaxWidth().trackFocus(vm),
                    label = { Text("Descripción (${lang.uppercase()})") },
                    minLines = 2,
                )
            }
        }
        // Each row toggles membership for one collection; the section is omitted when the merchant
        // has no collections.
        if (vm.collections.isNotEmpty()) {
            Spacer(Modifier.height(20.dp))
            Text("Colecciones", style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(6.dp))
            for (c in vm.collections) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable { vm.onToggleCollection(c) }
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The checkbox and its clickable row both call onToggleCollection, so a tap on
                    // either toggles it; the checked state is worked out from whether c.id is in
                    // collectionIds.
                    Checkbox(
                        checked = c.id in vm.collectionIds,
                        onCheckedChange = { vm.onToggleCollection(c) },
                    )
                    Text(c.name, modifier = Modifier.padding(start = 8.dp))
                }
            }
        }
        Spacer(Modifier.height(20.dp))
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text("Visible en tu tienda", style = MaterialTheme.typography.bodyMedium)
                Text(
                    text = if (vm.isHidden) "Oculto: solo tú lo ves, marcado como «Oculto»."
                    else "Visible en todas las superficies públicas.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The switch shows visibility, the inverse of isHidden; onCheckedChange ignores the
            // new value and calls onToggleVisibility, so the view model alone decides the
            // resulting state.
            Switch(
                checked = !vm.isHidden,
                onCheckedChange = { vm.onToggleVisibility() },
                modifier = Modifier.testTag("product_visibility_switch"),
            )
        }
        Spacer(Modifier.height(24.dp))
        Text(
            text = "Los cambios se guardan automáticamente al confirmar cada campo.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(28.dp))
        Text("Zona de peligro", style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.height(6.dp))
        Text(
            text = "Eliminar el producto lo quita de la página al instante. " +
                "No se puede deshacer.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // Copying to a local lets the null check smart-cast deleteError to String for Text.
        val deleteError = vm.deleteError
        if (deleteError != null) {
            Spacer(Modifier.height(6.dp))
            Text(deleteError, color = MaterialTheme.colorScheme.error)
        }
        Spacer(Modifier.height(10.dp))
        // Deletion needs two taps: the first arms it through onArmDelete, and the confirm and
        // cancel buttons replace this one until isDeleteArmed turns false again.
        if (!vm.isDeleteArmed) {
            OutlinedButton(
                onClick = vm::onArmDelete,
                modifier = Modifier.testTag("delete_product_button"),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = MaterialTheme.colorScheme.error,
                ),
            ) { Text("Eliminar producto") }
        } else {
            Text(
                "¿Seguro? Esta acción es permanente.",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Confirm and Cancel are both disabled while isDeleting is true, so the request
                // cannot be sent twice or cancelled midway from this screen.
                Button(
                    onClick = vm::onConfirmDelete,
                    enabled = !vm.isDeleting,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.error,
                    ),
                    modifier = Modifier.testTag("delete_product_confirm"),
                ) {
                    // The 16dp spinner stands in for the label while deleting, which keeps the
                    // button small and shows progress without a second indicator.
                    if (vm.isDeleting) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(16.dp),
                            strokeWidth = 2.dp,
                            color = MaterialTheme.colorScheme.onError,
                        )
                    } else {
                        Text("Eliminar")
                    }
                }
                TextButton(
                    onClick = vm::onCancelDelete,
                    enabled = !vm.isDeleting,
                ) { Text("Cancelar") }
            }
        }
    }
}
