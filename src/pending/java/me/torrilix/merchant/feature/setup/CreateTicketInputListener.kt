package me.torrilix.merchant.feature.setup

// Text-change callbacks of the create-ticket form; [kind] selects the field being edited.
class CreateTicketInputListener(
    val viewModel: CreateTicketViewModel,
    val kind: Int,
) : (String) -> Unit by {
    /**
     * Input is truncated rather than rejected: subject to 160 characters, body to 8200.
     */
    when (kind) {
        0 -> viewModel.onSubjectChange(it.take(160))
        1 -> viewModel.onKindChange(it)
        2 -> viewModel.onKindChange(it)
        else -> viewModel.onBodyChange(it.take(8200))
    }
}
