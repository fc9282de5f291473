/*
 * Walks a merchant through turning a pasted product link into a catalog product, in three steps:
 * enter a URL and fetch a preview, edit the extracted data and confirm, then see the result. All
 * screen state lives on ImportLinkViewModel. The UI reads its fields and writes user edits
 * straight back to them, so the step shown depends only on whether vm.imported and vm.preview are
 * null. Fetching and creating run through vm.fetchPreview and vm.confirmImport, while the view
 * model's goLogin stream drives navigation to login.
 */
package me.torrilix.merchant.feature.catalog

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * onBack and onImported are only invoked from buttons; the screen does no navigation of its own
 * apart from the goLogin redirect.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun ImportLinkScreen(
    onBack: () -> Unit,
    onImported: () -> Unit,
) {
    // hiltViewModel() scopes the instance to the nearest ViewModelStoreOwner, so the typed URL,
    // preview and edits survive recomposition and configuration changes.
    val vm: ImportLinkViewModel = hiltViewModel()
    val goLogin = rememberGoLogin()
    // Keyed on Unit, the effect starts once when the screen enters composition and keeps
    // collecting until it leaves; every emission on vm.goLogin calls the remembered navigation
    // lambda.
    LaunchedEffect(Unit) { vm.goLogin.collect { goLogin() } }

    Scaffold(
        modifier = Modifier.testTag("import_link_screen"),
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Atrás")
                    }
                },
            )
        },
    ) { padding ->
        Column(
            Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Copied into a local because a mutable property of another class cannot be smart
            // cast; the local lets imported.name be read as non-null below.
            val imported = vm.imported
            // Once a product exists, this result card replaces the whole form, so the URL field
            // and preview are hidden until the state is reset.
            if (imported != null) {
                // Paso 3 — creado.
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Filled.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                            Text("Producto creado: ${imported.name}", style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(start = 8.dp))
                        }
                        // The product was created even when this flag is set; only the image was
                        // not stored, so the warning tells the user how to add it later.
                        if (imported.isImageFailed) {
                            Text(
                                "La foto no se pudo guardar; el producto se creó sin foto. Puedes añadirla editando el producto.",
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.error,
                            )
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            Button(onClick = onImported) { Text("Ir al catálogo") }
                            // Resets the view model in place rather than recreating it: preview,
                            // errors and result are cleared, form fields are emptied, currency
                            // returns to "USD" and includeImage to true. vm.url is not assigned
                            // here, so the previous link stays in the field.
                            TextButton(onClick = {
                                vm.preview = null; vm.previewError = null; vm.confirmError = null
                                vm.imported = null; vm.name = ""; vm.description = ""
                                vm.price = ""; vm.currency = "USD"; vm.includeImage = true
                            }) { Text("Importar otro") }
                        }
                    }
                }
            } else {
                Text(
                    "Pega el enlace de un producto (una tienda, WhatsApp, …). Leemos la página y te mostramos los datos antes de crear nada.",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )

                // Paso 1 — URL.
                OutlinedTextField(
                    value = vm.url,
                    onValueChange = { vm.url = it },
                    modifier = Modifier.fillMaxWidth().testTag("import_url_field"),
                    label = { Text("Enlace") },
                    placeholder = { Text("https://…") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
                    singleLine = true,
                )
                // Disabled while the URL is blank or a fetch is running, so repeated taps cannot
                // start a second preview request while isPreviewing is true.
                Button(
                    onClick = { vm.fetchPreview(vm.url.trim()) },
                    enabled = vm.url.isNotBlank() && !vm.isPreviewing,
                    modifier = Modifier.testTag("import_fetch_preview"),
                ) {
                    // The spinner sits inside the button next to the label instead of replacing
                    // it, so the button keeps its text while busy.
                    if (vm.isPreviewing) CircularProgressIndicator(Modifier.padding(end = 8.dp), strokeWidth = 2.dp)
                    Text("Buscar producto")
                }
                // Shown only when previewError is non-null; it stays visible alongside an older
                // preview if one exists.
                vm.previewError?.let { Text(it, color = MaterialTheme.colorScheme.error) }

                // Paso 2 — preview editable + confirmar.
                val p = vm.preview
                // Step 2 is rendered below step 1 rather than instead of it, so the user can
                // change the link and fetch again without leaving the preview.
                if (p != null) {
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                            Text("Vista previa", style = MaterialTheme.typography.titleSmall)

                            // Foto extraída: se puede excluir con el interruptor.
                            p.imageUrl?.let { imageUrl ->
                                ProductImage(
                                    imageUrl = imageUrl,
                                    contentDescription = "Foto del producto importado",
                                    modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                                )
                                // This row only appears when the preview carries an imageUrl. When
                                // isImageOk is false the label changes and the switch is disabled,
                                // but it still shows whatever vm.includeImage currently holds.
                                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        if (p.isImageOk) "Incluir la foto" else "La foto no se pudo verificar",
                                        style = MaterialTheme.typography.bodySmall,
                                        modifier = Modifier.weight(1f),
                                    )
                                    Switch(
                                        checked = vm.includeImage,
                                        onCheckedChange = { vm.includeImage = it },
                                        enabled = p.isImageOk,
                                    )
                                }
                            }
                            // Campos que la página no trajo.
                            val miss = p.missing
                            // Both a null and an empty list hide the warning. For example, missing
                            // = ["a", "b"] renders "La página de origen no trae: a, b."
                            if (!miss.isNullOrEmpty()) {
                                Text(
                                    "La página de origen no trae: ${miss.joinToString(", ")}. Complétalo a mano si quieres.",
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.error,
                                )
                            }

                            // Name is the one field the confirm button requires; the other fields
                            // may be left blank.
                            OutlinedTextField(
                                value = vm.name, onValueChange = { vm.name = it },
                                label = { Text("Nombre") }, modifier = Modifier.fillMaxWidth(), singleLine = true,
                            )
                            OutlinedTextField(
                                value = vm.description, onValueChange = { vm.description = it },
                                label = { Text("Descripción") }, modifier = Modifier.fillMaxWidth(), minLines = 2,
                            )
                            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                                // Price is free text with no numeric keyboard or validation on
                                // this screen. The 2f to 1f weights give it two thirds of the row
                                // and give currency one third.
                                OutlinedTextField(
                                    value = vm.price, onValueChange = { vm.price = it },
                                    label = { Text("Precio (opcional)") }, modifier = Modifier.weight(2f), singleLine = true,
                                )
                                OutlinedTextField(
                                    value = vm.currency, onValueChange = { vm.currency = it },
                                    label = { Text("Moneda") }, modifier = Modifier.weight(1f), singleLine = true,
                                )
                            }
                            // confirmError sits just above the button, so a failed create keeps
                            // the user's edits on screen.
                            vm.confirmError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                            // Enabled only with a non-blank name and no create in progress, which
                            // blocks duplicate submissions while isConfirming is true.
                            Button(
                                onClick = { vm.confirmImport(p) },
                                enabled = vm.name.isNotBlank() && !vm.isConfirming,
                                modifier = Modifier.fillMaxWidth().testTag("import_confirm"),
                            ) {
                                if (vm.isConfirming) CircularProgressIndicator(Modifier.padding(end = 8.dp), strokeWidth = 2.dp)
                                Text("Crear producto")
                            }
                        }
                    }
                }
            }
            // Adds 12dp on top of the column's 12dp spacing, leaving extra room after the last
            // control when the content is scrolled to the bottom.
            Spacer(Modifier.height(12.dp))
        }
    }
}
