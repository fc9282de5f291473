/*
 * Shared building blocks for the page editor's Info and Settings tabs, all drawing on
 * PageEditViewModel. autosaveField and hoursField decide when an edit reaches the model: the first
 * commits on Done or when focus leaves, and the second passes on only complete times. The tab and
 * section functions wrap content objects that implement ComposableContent.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/** A piece of the page editor's tabs that draws itself. */
interface ComposableContent {
    /**
     * Marked composable so that implementations can emit UI when invoked from a composable scope.
     */
    @Composable
    operator fun invoke()
}

/**
 * Both overloads forward to SectionCard; the second invokes the content object inside the card's
 * slot.
 */
@Composable
fun sectionCard(title: String, content: @Composable () -> Unit) = SectionCard(title, content)

@Composable
fun sectionCard(title: String, content: ComposableContent) = SectionCard(title) { content() }

/** A text field that commits (autosaves) when it loses focus or on the keyboard's done key. */
@Composable
fun autosaveField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    onCommit: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true,
    minLines: Int = 1,
) {
    // Remembers the previous focus state, so a commit fires only on the change from focused to
    // unfocused.
    var focused by remember { mutableStateOf(false) }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it) } },
        singleLine = singleLine,
        minLines = minLines,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onCommit() }),
        modifier = modifier.fillMaxWidth().onFocusChanged {
            // The first focus callback reports unfocused while focused is still false, so it does
            // not commit; leaving the field after editing does.
            if (focused && !it.isFocused) onCommit()
            focused = it.isFocused
        },
    )
}

/**
 * One row per feature switch: title and description fill the width left of the switch.
 */
@Composable
fun flagRow(
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    testTag: String,
    showDivider: Boolean,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title)
            Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // The test tag goes on the switch itself, so tests toggle the control rather than the row.
        Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = Modifier.testTag(testTag))
    }
    if (showDivider) HorizontalDivider()
}

/** An HH:MM field that saves once it holds a valid time or is emptied. */
@Composable
fun hoursField(label: String, value: String, onChange: (String) -> Unit) {
    // The local text is reset whenever the model's value changes, so a half-typed time stays only
    // in the field.
    var text by remember(value) { mutableStateOf(value) }
    OutlinedTextField(
        value = text,
        onValueChange = {
            text = it
            if (it.isEmpty() || it.matches(Regex("([01]\\d|2[0-3]):[0-5]\\d"))) onChange(it)
        },
        label = { Text(label) },
        placeholder = { Text("09:00") },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun TabColumn(content: @Composable () -> Unit) {
    // Every tab scrolls as a whole, with 12 dp padding and spacing between sections.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) { content() }
}

/**
 * The content object is built from the view model and invoked inside the tab column.
 */
@Composable
fun InfoTab(vm: PageEditViewModel) = TabColumn { InfoTabContent(vm)() }

@Composable
fun SettingsTab(vm: PageEditViewModel) = TabColumn { SettingsTabContent(vm)() }

@Composable
fun PlaceholderTab(tab: String) {
    Text(tab, Modifier.padding(24.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/**
 * All four fields commit through commitSections, which saves the page fields and also runs the
 * config autosave check.
 */
@Composable
fun InfoTabInformation(model: PageEditViewModel) {
    autosaveField(model.businessName, { model.businessName = it }, "Nombre del negocio", model::commitSections)
    autosaveField(model.headline, { model.headline = it }, "Titular", model::commitSections)
    autosaveField(model.subheadline, { model.subheadline = it }, "Subtítulo", model::commitSections)
    autosaveField(model.aboutText, { model.aboutText = it }, "Sobre nosotros", model::commitSections, singleLine = false, minLines = 3)
}

@Composable
fun InfoTabContactAndVoice(model: PageEditViewModel) = InfoTabContactContent(model)()

@Composable
fun InfoTabLocation(model: PageEditViewModel) = InfoTabLocationContent(model)()

/**
 * Wraps FlagRowEntry as a content object, so it can be passed to sectionCard like the other
 * sections.
 */
fun StatusSectionContent(model: PageEditViewModel): ComposableContent = object : ComposableContent {
    @Composable
    override fun invoke() = FlagRowEntry(model)
}

/**
 * These sections only hand the view model to the matching content classes.
 */
fun IdentitySectionContent(model: PageEditViewModel): ComposableContent = SettingsTabFieldsContent(model)

fun DomainSectionContent(model: PageEditViewModel): ComposableContent = SettingsTabDomainContent(model)

fun FeaturesSectionContent(model: PageEditViewModel): ComposableContent = SettingsTabFlagsContent(model)

@Composable
fun DeleteArmLabel() = Text("Eliminar página")

@Composable
fun DisarmLabel() = Text("Cancelar")

/** The login action of [CatalogNavigationKt.rememberGoLogin], for Kotlin callers. */
@Suppress("UNCHECKED_CAST")
@Composable
fun rememberGoLogin(): () -> Unit = CatalogNavigationKt.rememberGoLogin(currentComposer) as () -> Unit
