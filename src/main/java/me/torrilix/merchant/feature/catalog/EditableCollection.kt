/*
 * Holds one collection's id, display name, sort position and hidden flag.
 */
package me.torrilix.merchant.feature.catalog

data class EditableCollection(
    val id: String,
    val name: String,
    val sortOrder: Int,
    val hidden: Boolean,
)
