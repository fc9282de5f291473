/*
 * Asks the view model to load ticket details, skipping a null or blank ticket id.
 */
package me.torrilix.merchant.feature.support

class SupportDetailScreen3_1(
    private val ticketId: String?,
    private val viewModel: SupportViewModel,
) : SuspendingAction {
    override suspend operator fun invoke() {
        ticketId?.takeUnless { it.isBlank() }?.let { viewModel.loadDetail(it) }
    }
}
