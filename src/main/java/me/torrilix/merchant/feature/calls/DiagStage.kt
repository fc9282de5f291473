package me.torrilix.merchant.feature.calls

/** One line in the client-flow trace. */
data class DiagStage(
    val stage: String,
    val ok: Boolean?,
    val detail: String?,
    val code: String?,
    val status: Int?,
    val ms: Long?,
)
