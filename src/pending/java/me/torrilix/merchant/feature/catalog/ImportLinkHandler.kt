/*
 * Writes each import-link form input into one ImportLinkViewModel field chosen by kind; kind 1
 * takes a Boolean, the others Strings, and any kind above 4 sets currency.
 */
package me.torrilix.merchant.feature.catalog

class ImportLinkHandler(private val viewModel: ImportLinkViewModel, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> viewModel.url = value as String
            1 -> viewModel.isIncludeImage = value as Boolean
            2 -> viewModel.name = value as String
            3 -> viewModel.description = value as String
            4 -> viewModel.price = value as String
            else -> viewModel.currency = value as String
        }
        return Unit
    }
}
