/*
 * Callback whose integer kind picks one of six jobs: fill a lazy list with catalog products, read
 * a picked CSV file into the import view model, fill a lazy list with collections, set a page's
 * collection, add or remove a page language, or toggle a product's collection. The list kinds
 * receive LazyListScope as the argument; the other kinds receive a Uri or a Boolean. Which types
 * target and subject hold depends on kind, and a wrong pairing throws ClassCastException at
 * invocation. Every kind returns Unit.
 */
package me.torrilix.merchant.feature.catalog

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import java.io.BufferedReader
import java.io.InputStreamReader
import app.ui.mapping.SwitchMapper

class CatalogCallbacks(
    private val kind: Int,
    private val target: Any?,
    private val subject: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                val products = (target as CatalogViewModel).items
                // Each product's list key comes from SwitchMapper(26); Compose lazy lists throw if
                // two items share a key.
                val keySelector = SwitchMapper(26) as (Any?) -> Any
                scope.items(
                    count = products.size,
                    key = { index -> keySelector(products[index]) },
                    contentType = { null },
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        CatalogItemsContent(products, subject as Function1<Any?, Any?>)
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }

            1 -> {
                val context = subject as Context
                val uri = p1 as Uri?
                if (uri != null) {
                    // A failure to open or read becomes null through runCatching, and a null
                    // stream from openInputStream also becomes null through the safe call.
                    val text = runCatching {
                        context.contentResolver.openInputStream(uri)?.use { stream ->
                            BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).readText()
                        }
                    }.getOrNull()
                    val viewModel = target as CsvImportViewModel
                    // An unreadable file is still handed to parseCsv as empty text along with its
                    // name. In the other branch take counts characters, not bytes, so text with
                    // multi-byte characters can cover more than 2 MiB of the file.
                    if (text == null) {
                        viewModel.parseCsv("", uri.lastPathSegment)
                    } else {
                        // Only the first 2 MiB of the file are parsed
                        viewModel.parseCsv(text.take(2_097_152), uri.lastPathSegment)
                    }
                }
            }

            2 -> {
                val scope = p1 as LazyListScope
                // Collection keys come from CatalogKeySelectors(0); they must be unique within the
                // list.
                val keySelector = CatalogKeySelectors(0) as (Any?) -> Any
                val collections = target as List<*>
                scope.items(
                    count = collections.size,
                    key = { index -> keySelector(collections[index]) },
                    contentType = { null },
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        AssignCollectionsItemsContent(collections, subject as MutableState<*>)
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }

            3 -> {
                val checked = p1 as Boolean
                // The checked value passes through unchanged, so this kind sets membership rather
                // than toggling it.
                val id = (subject as EditableCollection).id
                (target as PageEditViewModel).setCollectionChecked(id, checked)
            }

            4 -> {
                val checked = p1 as Boolean
                val code = (subject as SupportedLanguage).code
                val viewModel = target as PageEditViewModel
                // The default language can be added but not removed
                if (code != viewModel.defaultLanguage || checked) {
                    // With languages [en, de] and default en, unchecking de gives [en]; unchecking
                    // en never gets this far because of the check above.
                    val languages = if (checked) viewModel.languages + code else viewModel.languages - code
                    // Empty results and no-op changes are dropped; comparing as sets ignores order
                    // and duplicates, so checking a code that is already present gives [en, de,
                    // de] and is skipped.
                    if (languages.isNotEmpty() && languages.toSet() != viewModel.languages.toSet()) {
                        // The merged list is stored before autosave runs, so
                        // autosaveConfigIfChanged sees the new value.
                        viewModel.languages = PageEditViewModel.mergeLanguages(viewModel.defaultLanguage, languages)
                        viewModel.autosaveConfigIfChanged()
                    }
                }
            }

            else -> {
                // The Boolean is cast but not used; only the collection id reaches
                // toggleCollection.
                p1 as Boolean
                val id = (subject as EditableCollection).id
                (target as ProductEditViewModel).toggleCollection(id)
            }
        }
        return Unit
    }
}
