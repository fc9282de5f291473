/*
 * Renders the contact part of the page editor as four autosave text fields. Each field reads its
 * value from the shared PageEditViewModel and writes edits straight back to a model property. All
 * four fields hand the same section commit to the field as its commit action.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType

/**
 * **Contacto** fields: greeting, callback phone, callback email and purchase link.
 * Each field commits through [PageEditViewModel.commitSections].
 */
class InfoTabContactContent(
    private val model: PageEditViewModel,
) : ComposableContent {
    /**
     * The fields are composed in a fixed order, and the only state they use lives on the model.
     */
    @Composable
    override fun invoke() {
        // ── Contacto ─────────────────────────────────────────────
        autosaveField(
            model.greeting,
            { model.greeting = it },
            "Saludo del agente",
            onCommit = model::commitSections,
            singleLine = false,
            minLines = 2,
        )
        // KeyboardType only picks which soft keyboard is offered; it does not restrict the text
        // the field accepts.
        autosaveField(
            model.callbackPhone,
            { model.callbackPhone = it },
            "Teléfono de callback",
            onCommit = model::commitSections,
            keyboardType = KeyboardType.Phone,
        )
        autosaveField(
            model.callbackEmail,
            { model.callbackEmail = it },
            "Email de callback",
            onCommit = model::commitSections,
            keyboardType = KeyboardType.Email,
        )
        // The URI keyboard and placeholder are input hints only, and nothing here checks the link
        // format.
        autosaveField(
            model.purchaseLink,
            { model.purchaseLink = it },
            "Enlace de compra",
            onCommit = model::commitSections,
            placeholder = "https://…",
            keyboardType = KeyboardType.Uri,
        )
    }
}
