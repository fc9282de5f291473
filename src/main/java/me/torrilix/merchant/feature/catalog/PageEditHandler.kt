/*
 * Routes one page-editing callback by kind: kinds 0 and 1 forward nullable error text to the view
 * model's emitters, kind 2 tests product selection, and the rest write a String or Boolean into
 * one PageEditViewModel field. Only kind 2 returns a Boolean; every other kind falls through and
 * returns Unit. Any kind above 20 lands in the else branch and sets ga4Id.
 */
package me.torrilix.merchant.feature.catalog

class PageEditHandler(private val viewModel: PageEditViewModel, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> viewModel.emitSaveError(value as String?)
            1 -> viewModel.emitLocationSaveError(value as String?)
            // Selection is decided by the product's key alone, so two products sharing a key
            // report the same state.
            2 -> return (value as EditableProduct).key in viewModel.selectedProductKeys
            3 -> viewModel.searchQuery = value as String
            4 -> viewModel.businessName = value as String
            5 -> viewModel.headline = value as String
            6 -> viewModel.subheadline = value as String
            7 -> viewModel.aboutText = value as String
            8 -> viewModel.greeting = value as String
            9 -> viewModel.callbackPhone = value as String
            10 -> viewModel.callbackEmail = value as String
            11 -> viewModel.purchaseLink = value as String
            12 -> viewModel.locCity = value as String
            13 -> viewModel.locAddress = value as String
            14 -> viewModel.locLatitude = value as String
            15 -> viewModel.locLongitude = value as String
            16 -> {
                // The hours and active kinds autosave right after the write; plain text fields
                // such as headline only update state.
                viewModel.apptHoursStart = value as String
                viewModel.autosaveConfigIfChanged()
            }

            17 -> {
                viewModel.apptHoursEnd = value as String
                viewModel.autosaveConfigIfChanged()
            }

            18 -> {
                viewModel.isActive = value as Boolean
                viewModel.autosaveConfigIfChanged()
            }

            19 -> viewModel.slugField = value as String
            20 -> viewModel.brandColor = value as String
            else -> viewModel.ga4Id = value as String
        }
        return Unit
    }
}
