/*
 * Records an imported product's name and whether its image failed.
 */
package me.torrilix.merchant.feature.catalog

data class ImportedProduct(val name: String, val imageFailed: Boolean) {
    val isImageFailed: Boolean get() = imageFailed
}
