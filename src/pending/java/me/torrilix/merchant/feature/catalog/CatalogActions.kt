/*
 * Runs one of five catalog actions chosen by kind, using target and extra fixed at construction:
 * start a CSV import, open the CSV file picker, share, set the default language, or toggle a
 * product's collection. How target and extra are cast depends on kind, so a mismatched pairing
 * throws ClassCastException only when invoked, not when built. Every kind returns Unit.
 */
package me.torrilix.merchant.feature.catalog

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.torrilix.merchant.core.share.ShareKit
import me.torrilix.merchant.core.share.share

class CatalogActions(private val kind: Int, private val target: Any?, private val extra: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as CsvImportViewModel
                val pageId = extra as String
                val rows = viewModel.rows
                // Ignore the request while an import is already running
                if (rows.isNotEmpty() && !viewModel.isImporting()) {
                    // The importing flag is raised before the launch, so a second call finds
                    // isImporting() true and does nothing; the previous import error is cleared
                    // first.
                    viewModel.setImporting(true)
                    viewModel.setImportError(null)
                    viewModel.viewModelScope.launch(block = CsvImportAllJob(rows, viewModel, pageId, null))
                }
            }

            1 -> {
                val viewModel = target as CsvImportViewModel
                // All earlier file, parse, import and result state is cleared before the picker
                // opens, so a cancelled pick leaves an empty form.
                viewModel.setFileName(null)
                viewModel.setParseError(null)
                viewModel.setImportError(null)
                viewModel.setImportResult(null)
                // Both CSV MIME spellings are accepted, as is plain text.
                val mimeTypes = arrayOf("text/csv", "text/comma-separated-values", "text/plain")
                (extra as androidx.activity.result.ActivityResultLauncher<Array<String>>).launch(mimeTypes)
            }

            2 -> share(target as Context, extra as ShareKit.ShareSpec)

            3 -> {
                val code = (extra as SupportedLanguage).code
                (target as PageEditViewModel).selectDefaultLanguage(code)
            }

            else -> {
                val id = (extra as EditableCollection).id
                (target as ProductEditViewModel).toggleCollection(id)
            }
        }
        return Unit
    }
}
