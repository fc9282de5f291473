/*
 * Function object that returns null as the content type for every list item.
 */
package me.torrilix.merchant.feature.calls

internal object CallDetailDefaultContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
