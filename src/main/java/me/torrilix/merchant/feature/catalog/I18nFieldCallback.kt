package me.torrilix.merchant.feature.catalog

/**
 * Writes edited text into one field of an [ProductEditViewModel.I18nFieldState]:
 * mode 0 updates the name, any other mode the description.
 */
internal class I18nFieldCallback(
    private val state: ProductEditViewModel.I18nFieldState,
    private val mode: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Any mode other than 0, including unexpected values, writes the description rather than
        // being ignored.
        when (mode) {
            0 -> state.name = value
            else -> state.description = value
        }
    }
}
