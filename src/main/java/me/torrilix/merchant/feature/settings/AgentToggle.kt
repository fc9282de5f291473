package me.torrilix.merchant.feature.settings

/**
 * One editable switch: the key sent in the page update + its Spanish labels
 * and the state shown when no value is stored.
 */
data class AgentToggle(
    val key: String,
    val labelEs: String,
    val descriptionEs: String,
    val defaultOn: Boolean,
)
