package me.torrilix.merchant.feature.catalog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType

/**
 * Settings tab content: slug, brand color and GA4 ID fields. Each field commits
 * the page sections when editing finishes.
 */
@androidx.compose.runtime.Immutable
internal class SettingsTabFieldsContent(private val vm: PageEditViewModel) : ComposableContent {
    @Composable
    override fun invoke() {
        // The lambda stores the edited text in the view model. All three fields pass the same
        // commitSections reference, so finishing any one of them commits the page sections.
        autosaveField(vm.slugField, { vm.slugField = it }, "URL handle (slug)", vm::commitSections,
            placeholder = "mi-negocio", keyboardType = KeyboardType.Uri)
        autosaveField(vm.brandColor, { vm.brandColor = it }, "Color de marca (hex)", vm::commitSections,
            placeholder = "#7C3AED")
        autosaveField(vm.ga4Id, { vm.ga4Id = it }, "Google Analytics 4 (G-…)", vm::commitSections,
            placeholder = "G-XXXXXXXXXX")
    }
}
