/*
 * Turns an index into a content type by passing items[index] to ProductBlockADefault; an index
 * outside items throws.
 */
package me.torrilix.merchant.feature.calls

internal class ProductBlockAContentType(
    private val contentType: ProductBlockADefault,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
